/*
 * Starts LiveStreamActivity and checks what it plays or which dialog it shows. The first test uses
 * the stream list of the backend that the Server rule starts. The second points the server
 * property at a MockWebServer answering with queued bodies, then turns the network off to reach
 * the offline path. Dialogs are found by their text through LandingActivityTest.dialog and
 * dismissed with their confirm button.
 */
package com.galnovo.umniah.activities;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.activities.LandingActivityTest.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.ServerInterceptor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The live stream plays the club's enabled stream; with none it says so and closes; offline it leads home. */
@RunWith(RobolectricTestRunner.class)
public class LiveStreamActivityTest {

    /**
     * Besides starting the backend, the rule clears the server property after each test, which
     * also undoes the override to the MockWebServer made below.
     */
    @Rule
    public final LandingActivityTest.Server server = new LandingActivityTest.Server();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void playsTheClubsStream() {
        LiveStreamActivity live = Robolectric.buildActivity(LiveStreamActivity.class).setup().get();
        // The URL is loaded only after the backend's reply, so the last loaded URL is polled.
        await(() -> "https://live.sports.example/stream/1".equals(shadowOf(live.webView).getLastLoadedUrl()));
        live.onBackPressed();
        assertTrue(live.isFinishing());
        // No started intent shows that Back only finishes this screen.
        assertEquals("Back returns to the host below, it starts none", null, shadowOf(live).getNextStartedActivity());
    }

    /** Streams flagged for the other club only, or none: the backend stand-in has none such, so a local server answers. */
    @Test
    public void noClubStreamClosesAndOfflineLeadsHome() throws Exception {
        try (MockWebServer other = new MockWebServer()) {
            // Both entries have Faisali_enabled 0, so neither counts as this club's stream.
            other.enqueue(new MockResponse().setBody("{\"data\":[{\"Faisali_enabled\":0,\"video_link\":\"a\"},{\"Faisali_enabled\":0,\"video_link\":\"b\"}]}"));
            // Overrides the rule's property so the activity's request goes to this local server.
            System.setProperty(ServerInterceptor.PROPERTY, other.url("/").toString());
            LiveStreamActivity live = Robolectric.buildActivity(LiveStreamActivity.class).setup().get();
            await(() -> dialog(context.getString(R.string.dont_have_match)) != null);
            dialog(context.getString(R.string.dont_have_match)).findViewById(R.id.confirmButton).performClick();
            assertTrue(live.isFinishing());
            // no stream at all: the same
            other.enqueue(new MockResponse().setBody("{\"data\":[]}"));
            LiveStreamActivity none = Robolectric.buildActivity(LiveStreamActivity.class).setup().get();
            await(() -> dialog(context.getString(R.string.dont_have_match)) != null);
            dialog(context.getString(R.string.dont_have_match)).findViewById(R.id.confirmButton).performClick();
            assertTrue(none.isFinishing());
        }
        // With no active network the no-internet dialog is already up after setup, so it is read
        // at once without await.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LiveStreamActivity offline = Robolectric.buildActivity(LiveStreamActivity.class).setup().get();
        dialog(context.getString(R.string.internet_no_connect)).findViewById(R.id.confirmButton).performClick();
        assertEquals(LandingActivity.class.getName(), shadowOf(offline).getNextStartedActivity().getComponent().getClassName());
    }
}
