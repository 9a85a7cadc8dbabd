package app.home;

import com.galnovo.umniah.utilities.BottomBarListener;

/**
 * The same listener as BottomBarListener, under the name the landing screen also implements.
 */
public interface BottomBarSelectionListener extends BottomBarListener {
}
