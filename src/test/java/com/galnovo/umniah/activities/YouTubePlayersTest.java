/*
 * Runs the same check on both YouTube player activities, building each one with the extras the
 * video lists pass. For each player it waits until the related row exists and the player's WebView
 * has loaded a URL, compares that URL with the expected embed address, then taps the related tile
 * and reads the v_id of the intent that was started.
 */
package com.galnovo.umniah.activities;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.galnovo.umniah.faisaly.R;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Both video players, opened as the video lists open them (v_id, related_content, title, publish_date). */
@RunWith(RobolectricTestRunner.class)
public class YouTubePlayersTest {

    @Rule
    public final LandingActivityTest.Server server = new LandingActivityTest.Server();

    /** The video named by v_id plays; the related video shows as a tile that opens the player for it. */
    @Test
    public void playsTheVideoAndOffersTheRelatedOne() {
        // The players are checked one after the other, so a failure on the first stops the test
        // before the second is built.
        for (Class<? extends Activity> player : new Class[]{YouTubePlayerFragmentActivity.class, YouTubeHMSFragmentActivity.class}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), player).putExtra("v_id", "https://www.youtube.com/watch?v=abc123&feature=share")
                    .putExtra("related_content", "5").putExtra("title", "أهداف").putExtra("publish_date", "2025-01-11");
            Activity activity = Robolectric.buildActivity(player, intent).setup().get();
            // The player view's first child is taken as the WebView, and its shadow records the
            // last URL loaded into it.
            WebView web = (WebView) ((YouTubePlayerView) activity.findViewById(R.id.youtube_player_view)).getChildAt(0);
            LinearLayout related = activity.findViewById(R.id.listView);
            // The related list and the player load independently, so the test waits for both
            // before asserting.
            await(() -> related.getChildCount() == 1 && shadowOf(web).getLastLoadedUrl() != null);
            // The video id abc123 is taken from the v parameter of the watch link, the extra
            // feature parameter is dropped, and the id is placed in the embed address with
            // autoplay on and a start time of 0.
            assertEquals("https://www.youtube.com/embed/abc123?autoplay=1&start=0", shadowOf(web).getLastLoadedUrl());
            related.getChildAt(0).findViewById(R.id.image).performClick();
            // related_content "5" gives the one tile, whose click passes the backend's video file
            // for item 5 as the new v_id.
            assertEquals("https://video.sports.example/v/5.mp4", shadowOf(activity).getNextStartedActivity().getStringExtra("v_id"));
        }
    }
}
