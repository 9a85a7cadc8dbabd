package listeners;

import android.view.View;

import com.galnovo.umniah.activities.wall.MediaPlayerActivity;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Starts the voice note: sets the bar's length and the total time, starts the progress updates
 * and swaps which of play and pause can be pressed.
 */
public class PlayClickListener implements View.OnClickListener {

    public final MediaPlayerActivity activity;

    public PlayClickListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mediaPlayer.start();
        activity.duration = activity.mediaPlayer.getDuration();
        activity.currentPosition = activity.mediaPlayer.getCurrentPosition();
        activity.seekBar.setMax((int) activity.duration);
        activity.totalTimeText.setText(String.format(Locale.getDefault(), "%d:%02d",
                TimeUnit.MILLISECONDS.toMinutes((long) activity.duration),
                TimeUnit.MILLISECONDS.toSeconds((long) activity.duration) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) activity.duration))));
        activity.seekBar.setProgress((int) activity.currentPosition);
        activity.handler.postDelayed(activity.updateProgressTask, 100);
        activity.pauseButton.setEnabled(true);
        activity.playButton.setEnabled(false);
    }
}
