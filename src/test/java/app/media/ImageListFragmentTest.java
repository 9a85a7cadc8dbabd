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
 * The picture grid of one subcategory: pages of 20 pictures from v1/content/index, until a page
 * repeats a picture already listed.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageListFragmentTest {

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
                    .append(",\"image\":\"i").append(id).append(".png\",\"title_ar\":\"صورة\",\"related_content\":\"r.png\"}");
        }
        return "{\"success\":true,\"statusCode\":200,\"data\":[" + items + "]}";
    }

    @Test
    public void listsPagesUntilOneRepeatsAPicture() throws Exception {
        server.enqueue(new MockResponse().setBody(page(1, 2)));
        server.enqueue(new MockResponse().setBody(page(3, 2, 4)));
        ImageListFragment fragment = new ImageListFragment();
        Bundle args = new Bundle();
        args.putString("cat_id", "2");
        args.putString("sub_cat_id", "7");
        args.putString("link", "https://sports-api.example/v1/content/index");
        fragment.setArguments(args);
        show(fragment);

        RecordedRequest first = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(first.getPath(), first.getPath().startsWith("/v1/content/index"));
        assertEquals("1", first.getRequestUrl().queryParameter("page"));
        assertEquals("7", first.getRequestUrl().queryParameter("sub_cat"));
        assertEquals("3", first.getRequestUrl().queryParameter("content_type"));
        await(() -> fragment.adapter.getItemCount() == 2);

        fragment.loadPage("2");
        await(() -> !fragment.hasMore);
        assertEquals(3, fragment.items.size());
        assertEquals(3, fragment.items.get(2).getId());
        assertFalse(fragment.hasMore);
    }
}
