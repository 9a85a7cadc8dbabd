package com.galnovo.umniah.utilities;

import static com.galnovo.umniah.fragments.umniah.MatrixPointsFragmentTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;

import com.galnovo.umniah.managers.ServerInterceptor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The live-match page plays the stream the video list flags for the club. */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        System.clearProperty(ServerInterceptor.PROPERTY);
        server.shutdown();
    }

    @Test
    public void loadsTheFlaggedStream() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"data\":[{\"Faisali_enabled\":0,\"video_link\":\"https://live.example/a\"},"
                + "{\"Faisali_enabled\":1,\"video_link\":\"https://live.example/b\"}]}"));
        server.start();
        System.setProperty(ServerInterceptor.PROPERTY, server.url("/").toString());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WebView fragment = new WebView();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertEquals("/v1/video/videolist", server.takeRequest().getPath());
        await(() -> "https://live.example/b".equals(shadowOf(fragment.webView).getLastLoadedUrl()));
    }
}
