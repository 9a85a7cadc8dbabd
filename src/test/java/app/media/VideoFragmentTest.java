package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static players.PlayerInfoFragmentTest.await;
import static players.PlayerInfoFragmentTest.show;

import android.os.Bundle;

import com.galnovo.umniah.managers.ServerInterceptor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The video list of one subcategory: pages of 20 videos from v1/content/index; a page that
 * repeats a listed video ends the list there.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoFragmentTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        server.start();
        System.setProperty(ServerInterceptor.PROPERTY, server.url("/").toString());
    }

    @After
    public void stop() throws Exception {
        System.clearProperty(ServerInterceptor.PROPERTY);
        server.shutdown();
    }

    private static String page(int... ids) {
        StringBuilder items = new StringBuilder();
        for (int id : ids) {
            items.append(items.length() == 0 ? "" : ",").append("{\"id\":").append(id)
                    .append(",\"description_ar\":\"فيديو ").append(id).append("\",\"video_link\":\"v").append(id).append("\"}");
        }
        return "{\"success\":true,\"statusCode\":200,\"data\":[" + items + "]}";
    }

    @Test
    public void listsVideosUntilAPageRepeatsOne() throws Exception {
        server.enqueue(new MockResponse().setBody(page(5, 6)));
        server.enqueue(new MockResponse().setBody(page(7, 6, 8)));
        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        args.putString("cat_id", "11");
        args.putString("sub_cat_id", "30");
        fragment.setArguments(args);
        show(fragment);

        RecordedRequest first = server.takeRequest(10, TimeUnit.SECONDS);
        String body = first.getBody().readUtf8();
        assertEquals("/v1/content/index", first.getPath());
        assertTrue(body, body.contains("page=1") && body.contains("sub_cat=30") && body.contains("content_type=2"));
        await(() -> fragment.listView.getAdapter().getCount() == 2);
        assertEquals("فيديو 5", fragment.items.get(0).getTitle());
        assertEquals("v5", fragment.items.get(0).getV_id());

        fragment.loadVideos("2");
        await(() -> !fragment.canLoadMore);
        assertEquals(3, fragment.items.size());
        assertFalse(fragment.canLoadMore);
    }
}
