package video.player;

import android.view.View;

import cn.jzvd.JZVideoPlayerStandard;

public class HideControlsTask implements Runnable {
    /**
     * Fixed at construction, so one task always acts on the same player.
     */
    public final JZVideoPlayerStandard player;

    public HideControlsTask(JZVideoPlayerStandard player) {
        this.player = player;
    }

    @Override
    public void run() {
        // Hide the player's control views and dismiss its popup.
        player.q.setVisibility(View.INVISIBLE);
        player.p.setVisibility(View.INVISIBLE);
        player.f.setVisibility(View.INVISIBLE);
        // A null d0 is allowed; the visibility changes above still apply in that case.
        if (player.d0 != null) {
            player.d0.dismiss();
        }

        // Show Q unless the player's state b is 3.
        if (player.b != 3) {
            player.Q.setVisibility(View.VISIBLE);
        }
    }
}
