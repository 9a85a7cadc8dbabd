package com.galnovo.umniah.activities.wall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.prefs.AppPreferences;

/** The voice-note player (opened by intent, no extras; it plays the voice_note_uri preference). */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerActivityTest {

    /** Play starts the note and shows its length, Pause stops it; a note that cannot be played leaves a screen that still closes. */
    @Test
    public void playsAndPausesTheVoiceNote() {
        Uri note = Uri.parse("file:///sdcard/voice_note.m4a");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), note), new ShadowMediaPlayer.MediaInfo(65_000, 0));
        AppPreferences.putString("voice_note_uri", note.toString());
        try (ActivityController<MediaPlayerActivity> c = Robolectric.buildActivity(MediaPlayerActivity.class).setup()) {
            MediaPlayerActivity player = c.get();
            player.playButton.performClick();
            assertTrue(player.mediaPlayer.isPlaying());
            assertEquals("1:05", player.totalTimeText.getText().toString());
            player.pauseButton.performClick();
            assertFalse(player.mediaPlayer.isPlaying());
            assertTrue(player.playButton.isEnabled());
        }
        AppPreferences.putString("voice_note_uri", "");
        Robolectric.buildActivity(MediaPlayerActivity.class).setup().pause().stop().destroy();
    }
}
