package com.galnovo.umniah.fragments.brief;

import static com.galnovo.umniah.fragments.umniah.MatrixPointsFragmentTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.galnovo.umniah.managers.ServerInterceptor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The about screen shows the club's about text that the backend sends for the app. */
@RunWith(RobolectricTestRunner.class)
public class BriefFragmentTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        System.clearProperty(ServerInterceptor.PROPERTY);
        server.shutdown();
    }

    @Test
    public void showsTheAboutText() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"data\":{\"description_ar\":\"نادي عريق\"}}"));
        server.start();
        System.setProperty(ServerInterceptor.PROPERTY, server.url("/").toString());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BriefFragment fragment = new BriefFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        RecordedRequest request = server.takeRequest();
        assertEquals("/v1/details/about", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("app_id=1"));
        await(() -> fragment.tvBrief.getText().toString().equals("نادي عريق"));
    }
}
