/*
 * Plays a recorded voice note whose uri is read from preferences. onCreate looks up the controls,
 * builds a MediaPlayer for that uri and attaches play, pause and send listeners, each given this
 * activity. Once posted on handler, updateProgressTask copies the player's position into the
 * elapsed-time text and the seek bar every 100 ms. onPause stops playback, and onDestroy removes
 * the task, then stops and releases the player.
 */
package com.galnovo.umniah.activities.wall;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.prefs.AppPreferences;

import com.galnovo.umniah.faisaly.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import listeners.EmptyClickListener;
import listeners.PauseClickListener;
import listeners.PlayClickListener;

public class MediaPlayerActivity extends AppCompatActivity{

    public static final int DEFAULT_VALUE = 0;

    public ImageView playButton, pauseButton;
    public String voiceNoteUri;
    public MediaPlayer mediaPlayer;
    /**
     * Milliseconds, as returned by getCurrentPosition.
     */
    public double currentPosition = 0;
    public double duration = 0;
    public SeekBar seekBar;
    /**
     * Created while the activity is constructed on the main thread, so tasks posted to it run
     * there and may touch views.
     */
    public Handler handler = new Handler();
    public Button sendButton;
    public TextView startTimeText, totalTimeText;


    @Override
    public void onCreate(final Bundle inState) {
        super.onCreate(inState);

        setContentView(R.layout.media_act);

        voiceNoteUri = AppPreferences.getString("voice_note_uri", "");

        final Bundle bundle = new Bundle();
        bundle.putString("arg_voice_note_uri", voiceNoteUri);

        voiceNoteUri = AppPreferences.getString("voice_note_uri", "");



        pauseButton = (ImageView) findViewById(R.id.pauseImageButton);
        playButton = (ImageView) findViewById(R.id.playImageButton);
        sendButton = (Button) findViewById(R.id.sendButton);
        startTimeText = (TextView) findViewById(R.id.startTimeTextView);
        totalTimeText = (TextView) findViewById(R.id.totalTimeTextView);

        Uri r = null;
        try {
            // A parse failure leaves r null.
            r = Uri.parse(voiceNoteUri);
        } catch (Exception e) {
        }
        // MediaPlayer.create returns null when the source cannot be prepared, which is why later
        // code checks mediaPlayer for null.
        mediaPlayer = MediaPlayer.create(MediaPlayerActivity.this, r);

        seekBar = (SeekBar) findViewById(R.id.playerSeekBar);
        seekBar.setClickable(false);
        // Pause starts disabled, since nothing is playing yet.
        pauseButton.setEnabled(false);
        // The play icon is shown turned by 180 degrees.
        playButton.setRotation(180);

        sendButton.setOnClickListener(new EmptyClickListener(this));
        playButton.setOnClickListener(new PlayClickListener(this));

        pauseButton.setOnClickListener(new PauseClickListener(this));


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is stopped in onPause and stopped and released in onDestroy; there is none
        // when the uri could not be played.
        handler.removeCallbacks(updateProgressTask);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null)
            mediaPlayer.stop();
    }
    //Handler to update UI timer, progress bar etc,.
    public Runnable updateProgressTask = new Runnable() {
        @Override
        public void run() {
            //get current position
            currentPosition = mediaPlayer.getCurrentPosition();
            // Formats the position as m:ss: 75300 ms gives 1 minute and 75 - 60 = 15 seconds,
            // shown as "1:15".
            startTimeText.setText(String.format(Locale.getDefault(), "%d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes((long) currentPosition),
                    TimeUnit.MILLISECONDS.toSeconds((long) currentPosition) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) currentPosition))));
            // Progress is set in milliseconds, so the seek bar's maximum must use the same unit.
            seekBar.setProgress((int) currentPosition);
            //repeat yourself that again in 100 miliseconds
            handler.postDelayed(this, 100);
        }
    };
}
