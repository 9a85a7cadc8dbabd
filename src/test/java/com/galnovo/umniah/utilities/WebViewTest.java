/*
 * Starts the app on the live match screen through the Screens rule and waits until that screen's
 * inner web view has loaded the club's stream address from the test backend.
 */
package com.galnovo.umniah.utilities;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.fragments.Screens.screen;
import static org.robolectric.Shadows.shadowOf;

import com.galnovo.umniah.fragments.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The live match page (screen_id 20) plays the stream the backend flags for the club. */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    @Rule
    public Screens app = new Screens();

    @Test
    public void loadsTheClubsStream() {
        WebView live = screen(app.start("screen_id", "20"));
        // The condition holds only once that exact URL is the last one recorded by the shadow web
        // view.
        await(() -> "https://live.sports.example/stream/1".equals(shadowOf(live.webView).getLastLoadedUrl()));
    }
}
