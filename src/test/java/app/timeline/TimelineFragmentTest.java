package app.timeline;

import static org.junit.Assert.assertEquals;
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

/** A game's timeline lists its events from v1/game/events; a substitution shows both players. */
@RunWith(RobolectricTestRunner.class)
public class TimelineFragmentTest {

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

    @Test
    public void listsTheGamesEvents() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"statusCode\":200,\"data\":["
                + "{\"id\":1,\"event_id\":2,\"time\":12,\"description_ar\":\"<b>هدف</b>\",\"players\":{\"player_1\":{\"name_ar\":\"محمد\"}}},"
                + "{\"id\":2,\"event_id\":1,\"time\":60,\"description_ar\":\"تبديل\",\"players\":{\"player_1\":{\"name_ar\":\"أحمد\"},\"player_2\":{\"name_ar\":\"يوسف\"}}}]}"));
        TimelineFragment fragment = new TimelineFragment();
        Bundle args = new Bundle();
        args.putInt("game_id", 5);
        fragment.setArguments(args);
        show(fragment);

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().startsWith("/v1/game/events"));
        assertTrue(request.getBody().readUtf8().contains("gameId=5"));
        await(() -> fragment.recyclerView.getAdapter() != null);
        assertEquals(2, fragment.recyclerView.getAdapter().getItemCount());
        assertEquals("هدف", fragment.events.get(0).getTitle());
        assertEquals("أحمد - يوسف", fragment.playerExchanges.get(0));
    }
}
