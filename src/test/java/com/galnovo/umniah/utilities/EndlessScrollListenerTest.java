package com.galnovo.umniah.utilities;

import static com.galnovo.umniah.fragments.umniah.MatrixPointsFragmentTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galnovo.umniah.managers.ServerInterceptor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import app.media.VideoFragment;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The video list asks for the next page once the user scrolls near its end, and only once. */
@RunWith(RobolectricTestRunner.class)
public class EndlessScrollListenerTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        System.clearProperty(ServerInterceptor.PROPERTY);
        server.shutdown();
    }

    @Test
    public void scrollingNearTheEndLoadsTheNextPage() throws Exception {
        StringBuilder page = new StringBuilder("{\"success\":true,\"statusCode\":200,\"data\":[");
        for (int i = 1; i <= 10; i++) page.append(i > 1 ? "," : "").append("{\"id\":").append(i).append("}");
        server.enqueue(new MockResponse().setBody(page.append("]}").toString()));
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"statusCode\":200,\"data\":[]}"));
        server.start();
        System.setProperty(ServerInterceptor.PROPERTY, server.url("/").toString());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        args.putString("cat_id", "3");
        args.putString("sub_cat_id", "4");
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8().contains("page=1"));
        await(() -> fragment.items.size() == 10);

        EndlessScrollListener listener = new EndlessScrollListener(fragment) { };
        listener.onScroll(fragment.listView, 0, 4, 10);   // first page counted, far from the end
        assertEquals(1, server.getRequestCount());
        listener.onScroll(fragment.listView, 3, 4, 10);   // within 5 rows of the end
        listener.onScroll(fragment.listView, 4, 4, 10);   // still waiting for that page
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8().contains("page=2"));
        assertEquals(2, server.getRequestCount());
    }
}
