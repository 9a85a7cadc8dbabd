/*
 * Caches the latest player events from callbacks a, e, i and l. It keeps a playing flag, the
 * current video id, the current second and a state value, so other code can read them later.
 */
package app.youtube2;

import android.annotation.SuppressLint;

import com.pierfrancescosoffritti.youtubeplayer.player.a_2;

public class PlayerEventCache extends a_2 {
    public boolean isPlaying = false;

    public String videoId;
    public int playerState = Integer.MIN_VALUE;

    public float currentSecond;

    @SuppressLint("SwitchIntDef")
    @Override
    public void a(final int state) {
        // States 0 and 2 clear isPlaying and 1 sets it. Any other state leaves isPlaying
        // unchanged.
        switch (state) {
            case 0:
            case 2:
                isPlaying = false;
                break;
            case 1:
                isPlaying = true;
                break;
        }
    }

    @Override
    public void e(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public void i(float second) {
        this.currentSecond = second;
    }

    @Override
    public void l(int state) {
        // Only a state of 1 is stored. Otherwise playerState keeps its previous value, which
        // starts at Integer.MIN_VALUE.
        if (state == 1) {
            this.playerState = state;
        }
    }
}
