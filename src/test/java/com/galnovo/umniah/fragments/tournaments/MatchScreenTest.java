/*
 * Drives the match screens inside LandingActivity under Robolectric, against the backend held by
 * the shared server rule. Each test opens a screen, polls with await until the asynchronous loads
 * land, then checks views and the rows the backend stored. The first test opens a match through
 * its match_id extra and takes the expectation popup through an empty submit, a first guess and a
 * replacement. The second adds a game and advances the main looper to watch the live clock. The
 * third reaches the match tabs from the statistics list, then repeats a row tap with no network.
 */
package com.galnovo.umniah.fragments.tournaments;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.activities.LandingActivityTest.laidOut;
import static com.galnovo.umniah.activities.LandingActivityTest.settle;
import static com.galnovo.umniah.activities.LandingActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.generalStatistics.GeneralStatisticsFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import app.timeline.TimelineFragment;

/**
 * A match: its summary (launch extra match_id) with the score expectation popup and the live
 * clock, and the match tabs' player statistics and videos (from the statistics screen, code 12).
 */
@RunWith(RobolectricTestRunner.class)
public class MatchScreenTest extends BackendScreens {

    /**
     * Reads a score field from the popup's content view; expectPopup is null until the score has
     * been tapped once, so this only works after the popup has been built.
     */
    private static EditText score(MatchDetailsFragment m, int id) {
        return m.expectPopup.getContentView().findViewById(id);
    }

    /** Header (team B first), timeline; a first expectation is entered, kept, and offered again. */
    @Test
    public void summaryAndExpectation() {
        try (ActivityController<LandingActivity> c = open("match_id", "1")) {
            MatchDetailsFragment m = (MatchDetailsFragment) shown(c.get());
            // Nothing is read until expectEnabled turns true, so the header checks and the score
            // tap below do not race the screen's asynchronous load.
            await(() -> m.expectEnabled);
            assertEquals("الوحدات", m.team1NameView.getText().toString());
            assertEquals("الفيصلي", m.team2NameView.getText().toString());
            assertEquals("1 - 2", m.scoreView.getText().toString());
            assertEquals("2025-01-10", m.dateView.getText().toString());
            assertEquals("01:35", m.timeView.getText().toString());
            // Page 0 of the match pager is the timeline; the adapter's getItem builds the
            // fragment, so this checks the type the adapter hands out.
            assertTrue(((FragmentPagerAdapter) m.viewPager.getAdapter()).getItem(0) instanceof TimelineFragment);

            // The await also checks for null, because the popup object is created by this first
            // tap.
            m.scoreView.performClick();
            await(() -> m.expectPopup != null && m.expectPopup.isShowing());
            assertEquals("", score(m, R.id.team1Score).getText().toString());
            // Submitting with both fields empty leaves the popup open, so nothing is sent until
            // scores are entered.
            m.expectPopup.getContentView().findViewById(R.id.btn).performClick();
            assertTrue(m.expectPopup.isShowing());
            score(m, R.id.team1Score).setText("2");
            score(m, R.id.team2Score).setText("1");
            m.expectPopup.getContentView().findViewById(R.id.btn).performClick();
            // The popup closes at once on a filled submit, before the save reaches the backend,
            // hence the await that follows.
            assertFalse(m.expectPopup.isShowing());
            // The hidden progress bar is awaited as well, so the next tap on the score does not
            // find the screen still busy with the save.
            await(() -> backend.stored("expectations").size() == 1 && m.progressBar.getVisibility() != View.VISIBLE);
            JsonObject kept = backend.stored("expectations").get(0).getAsJsonObject();
            // game_id is the match_id extra (1), and team_a_score takes the team1Score field's 2,
            // so the first field is team A's.
            assertEquals(1, kept.get("game_id").getAsInt());
            assertEquals(2, kept.get("team_a_score").getAsInt());

            // Reopening the popup fills both fields from the stored guess: 2 and 1.
            m.scoreView.performClick();
            await(() -> m.expectPopup.isShowing());
            assertEquals("2", score(m, R.id.team1Score).getText().toString());
            assertEquals("1", score(m, R.id.team2Score).getText().toString());

            // a second guess replaces the first
            score(m, R.id.team1Score).setText("0");
            // Only team1Score changed, so team2Score still holds the prefilled 1 when this save is
            // sent.
            m.expectPopup.getContentView().findViewById(R.id.btn).performClick();
            await(() -> backend.stored("expectations").get(0).getAsJsonObject().get("team_a_score").getAsInt() == 0
                    && m.progressBar.getVisibility() != View.VISIBLE);
            m.scoreView.performClick();
            await(() -> m.expectPopup.isShowing());
            assertEquals("0", score(m, R.id.team1Score).getText().toString());
        }
    }

    /** A match that kicked off ten minutes ago (Amman time, from the time-zone service) runs its clock. */
    @Test
    public void liveClockCountsTheMinutes() {
        // The start is formatted in the formatter's default zone at 3 h − 10 min = 170 minutes
        // from now; for example, a local 12:00:00 gives 14:50:00. The clock reading 10: below
        // holds only if the time service's Amman time is three hours ahead of that zone, since
        // 15:00 − 14:50 is 10 minutes.
        String[] start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() + (3 * 60 - 10) * 60_000L)).split(" ");
        // The day goes into date_start at midnight and the kickoff time of day into
        // game_duration_time; the clock check depends on the screen combining the two fields. Id
        // 12 is the match opened below.
        backend.add("games", JsonParser.parseString("{\"id\":12,\"tournament_id\":1,\"team_a_id\":1,\"team_b_id\":2,\"team_a_score\":0,"
                + "\"team_b_score\":0,\"date_start\":\"" + start[0] + " 00:00:00\",\"game_duration_time\":\"" + start[1] + "\"}").getAsJsonObject());
        try (ActivityController<LandingActivity> c = open("match_id", "12")) {
            MatchDetailsFragment m = (MatchDetailsFragment) shown(c.get());
            await(() -> m.timeView.getText().toString().startsWith("10:"));
            // idleFor moves the looper's clock on one minute and runs the tasks then due, so the
            // clock's update turns 10: into 11:.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
            assertTrue(m.timeView.getText().toString(), m.timeView.getText().toString().startsWith("11:"));
            // a tap on the score area sets the clock again from the time service
            m.timeView.setText("");
            m.expectContainer.performClick();
            await(() -> m.timeView.getText().toString().startsWith("10:"));
        }
    }

    /** A played match from the statistics list: its players' statistics and the tournament's videos; offline, a message. */
    @Test
    public void tabsShowPlayersAndVideos() {
        // screen_id 12 opens the general statistics screen, whose list holds four games.
        try (ActivityController<LandingActivity> c = open("screen_id", "12")) {
            GeneralStatisticsFragment games = (GeneralStatisticsFragment) shown(c.get());
            await(() -> games.adapter.getItemCount() == 4);
            // laidOut forces a layout pass so the list has child rows; row 2 is a played match
            // whose tabs receive param1 "1".
            laidOut(games.matchesList).getChildAt(2).performClick();
            MatchTabsFragment tabs = (MatchTabsFragment) shown(c.get());
            assertEquals("1", tabs.param1);
            // After settle the pager has built the page-3 fragments; the loop then finds the
            // player statistics and videos fragments among the child fragments by their type.
            tabs.viewPager.setCurrentItem(3);
            settle();
            // One-element arrays because the await lambda needs effectively final references,
            // while the loop fills them in later.
            StatisticsFragment[] players = {null};
            VideoTournament[] videos = {null};
            for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
                if (f instanceof StatisticsFragment) players[0] = (StatisticsFragment) f;
                if (f instanceof VideoTournament) videos[0] = (VideoTournament) f;
            }
            await(() -> players[0].playersList.getAdapter() != null && videos[0].adapter != null);
            // Item 0 is a header row carrying the player_name string, so the 8 items counted below
            // include it.
            assertEquals(c.get().getString(R.string.player_name), players[0].items.get(0).getPlayerName());
            assertEquals("محمد أبو زريق", players[0].items.get(1).getPlayerName());
            assertEquals(8, players[0].items.size());
            assertEquals(1, videos[0].adapter.getItemCount());

            // Back returns to the statistics list; its count is awaited again before a row is
            // tapped.
            c.get().onBackPressed();
            await(() -> games.adapter.getItemCount() == 4);
            // A null active network makes the app see no connection, so tapping row 0 yields the
            // no-connection message instead of the tabs.
            shadowOf(c.get().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
            laidOut(games.matchesList).getChildAt(0).performClick();
            shown(c.get());
            assertTrue(said(c.get().getString(R.string.no_internet_connection)));
        }
    }
}
