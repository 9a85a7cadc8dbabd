package matchstats;

import static org.junit.Assert.assertEquals;
import static players.PlayerInfoFragmentTest.await;
import static players.PlayerInfoFragmentTest.show;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.galnovo.umniah.managers.ServerInterceptor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A match's statistics screen: the header (teams, score, date, time) from v1/game/view, and for a
 * signed-in user the statistics list from v1/gamestatistics/index; others see a sign-in note.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchStatsFragmentTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/v1/game/view?id=8")) {
                    return new MockResponse().setBody("{\"success\":true,\"statusCode\":200,\"data\":{"
                            + "\"team_a_name_ar\":\"الفيصلي\",\"team_b_name_ar\":\"الوحدات\",\"team_a_score\":\"2\","
                            + "\"team_b_score\":\"1\",\"date_start\":\"2024-05-01 18:00:00\",\"game_duration_time\":\"01:30:00\"}}");
                }
                if (request.getPath().startsWith("/v1/gamestatistics/index?app_id=1&game_id=8")) {
                    return new MockResponse().setBody("{\"data\":[{\"description_ar\":\"تسديدات\",\"team_a_value\":\"7\",\"team_b_value\":\"4\"}]}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty(ServerInterceptor.PROPERTY, server.url("/").toString());
    }

    @After
    public void stop() throws Exception {
        System.clearProperty(ServerInterceptor.PROPERTY);
        server.shutdown();
    }

    private static MatchStatsFragment open() {
        MatchStatsFragment fragment = new MatchStatsFragment();
        Bundle args = new Bundle();
        args.putString("param1", "8");
        fragment.setArguments(args);
        show(fragment);
        return fragment;
    }

    @Test
    public void signedInUserSeesHeaderAndStatistics() {
        RuntimeEnvironment.getApplication().getSharedPreferences("faisaly", Context.MODE_PRIVATE)
                .edit().putInt("USER_ID", 4).commit();
        MatchStatsFragment fragment = open();

        await(() -> fragment.rv.getAdapter() != null && fragment.scoreTv.length() > 0);
        assertEquals("الفيصلي", fragment.name1.getText().toString());
        assertEquals("2 - 1", fragment.scoreTv.getText().toString());
        assertEquals("2024-05-01", fragment.date.getText().toString());
        assertEquals("01:30", fragment.time.getText().toString());
        assertEquals(1, fragment.rv.getAdapter().getItemCount());
    }

    @Test
    public void guestSeesSignInNoteInsteadOfStatistics() {
        MatchStatsFragment fragment = open();

        await(() -> fragment.scoreTv.length() > 0);
        assertEquals(View.VISIBLE, fragment.notaUserLl.getVisibility());
        assertEquals(View.GONE, fragment.rv.getVisibility());
        assertEquals(1, server.getRequestCount());
    }
}
