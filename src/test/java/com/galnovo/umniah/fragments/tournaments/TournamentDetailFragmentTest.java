package com.galnovo.umniah.fragments.tournaments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static players.PlayerInfoFragmentTest.await;
import static players.PlayerInfoFragmentTest.show;

import android.view.View;

import com.galnovo.umniah.application.AppController;
import com.galnovo.umniah.managers.ServerInterceptor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The team standings tab loads the table of the tournament its host hands it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class TournamentDetailFragmentTest {

    private final MockWebServer server = new MockWebServer();
    private String table;

    @Before
    public void start() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/v1/tournament/statistics"))
                    return new MockResponse().setBody(table);
                return new MockResponse().setBody("{\"success\":true,\"data\":{\"name_ar\":\"فريق\",\"logo\":\"\"}}");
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

    private static TournamentDetailFragment open(int tournamentId) {
        TournamentDetailFragment fragment = new TournamentDetailFragment();
        fragment.setTournamentId(tournamentId);
        show(fragment);
        return fragment;
    }

    @Test
    public void showsTheTournamentsTable() throws Exception {
        table = "{\"success\":true,\"statusCode\":200,\"data\":[{\"team_id\":\"5\",\"play\":\"3\",\"win\":\"2\"},{\"team_id\":\"6\"}]}";
        TournamentDetailFragment fragment = open(5);

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().startsWith("/v1/tournament/statistics?id=5"));
        await(() -> fragment.list.getAdapter() != null);
        assertEquals(2, fragment.list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, fragment.headerLayout.getVisibility());
    }

    @Test
    public void emptyTableShowsTheEmptyText() {
        table = "{\"success\":true,\"statusCode\":200,\"data\":[]}";
        TournamentDetailFragment fragment = open(6);

        await(() -> fragment.emptyText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fragment.headerLayout.getVisibility());
    }
}
