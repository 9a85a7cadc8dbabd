/*
 * Pause button handler: pauses the activity's media player and flips which button is enabled, so
 * that only play can be pressed.
 */
package listeners;

import android.view.View;

import com.galnovo.umniah.activities.wall.MediaPlayerActivity;

/**
 * Pauses the voice note and lets play be pressed again.
 */
public class PauseClickListener implements View.OnClickListener {

    public final MediaPlayerActivity activity;

    public PauseClickListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mediaPlayer.pause();
        // This is the reverse of PlayClickListener, so exactly one of the two buttons is usable at
        // a time.
        activity.pauseButton.setEnabled(false);
        activity.playButton.setEnabled(true);
    }
}
