/*
 * Holds a duplicate-free set of player listeners and an active flag that starts false.
 */
package app.youtube2;

import com.pierfrancescosoffritti.youtubeplayer.player.i_2;

import java.util.HashSet;
import java.util.Set;

public class PlayerListeners {

    public final Set<i_2> listeners = new HashSet<>();

    public boolean isActive = false;
}
