package com.galnovo.umniah.fragments.tournaments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static players.PlayerInfoFragmentTest.await;
import static players.PlayerInfoFragmentTest.show;

import android.os.Bundle;
import android.view.View;

import com.galnovo.umniah.application.AppController;
import com.galnovo.umniah.managers.ServerInterceptor;
import com.galnovo.umniah.utilities.AppUtils2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** A tournament's standings: the first three above the list of the others; the loader closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class TournamentStandingFragmentTest {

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

    private static TournamentStandingFragment open(String tournamentId) {
        TournamentStandingFragment fragment = new TournamentStandingFragment();
        Bundle args = new Bundle();
        args.putString("param1", tournamentId);
        fragment.setArguments(args);
        show(fragment);
        return fragment;
    }

    @Test
    public void firstThreeOnTopTheRestListed() throws Exception {
        StringBuilder teams = new StringBuilder();
        for (int i = 1; i <= 5; i++)
            teams.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"standing\":").append(i)
                    .append(",\"team_name\":\"فريق ").append(i).append("\"}");
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"statusCode\":200,\"data\":[" + teams + "]}"));
        TournamentStandingFragment fragment = open("7");
        assertTrue(AppUtils2.isLoading());

        assertEquals("/v1/tournament/tournament-standings?tournamentId=7", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        await(() -> fragment.adapter != null);
        assertEquals("فريق 1", fragment.firstPlaceText.getText().toString());
        assertEquals("فريق 2", fragment.secondPlaceText.getText().toString());
        assertEquals("فريق 3", fragment.thirdPlaceText.getText().toString());
        assertEquals(2, fragment.adapter.getItemCount());
        assertEquals("فريق 4", fragment.adapter.items.get(0).getTeamName());
        assertFalse(AppUtils2.isLoading());
    }

    @Test
    public void noTeamsHideTheTopThree() {
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"statusCode\":200,\"data\":[]}"));
        TournamentStandingFragment fragment = open("8");

        await(() -> fragment.topThreeLayout.getVisibility() == View.GONE);
        assertFalse(AppUtils2.isLoading());
    }
}
