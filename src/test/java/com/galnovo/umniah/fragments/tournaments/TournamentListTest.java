package com.galnovo.umniah.fragments.tournaments;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.activities.LandingActivityTest.laidOut;
import static com.galnovo.umniah.activities.LandingActivityTest.shown;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The tournament list (screen code 11), a tournament's tabs of upcoming and past matches and team
 * standings, and a past match opening the match tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class TournamentListTest extends BackendScreens {

    private static View firstMatch(androidx.recyclerview.widget.RecyclerView list) {
        return ((ViewGroup) laidOut(list).getChildAt(0).findViewById(R.id.llGameList)).getChildAt(0);
    }

    @Test
    public void tournamentShowsMatchesAndStandings() {
        try (ActivityController<LandingActivity> c = open("screen_id", "11")) {
            TournamentsFragment list = (TournamentsFragment) shown(c.get());
            await(() -> list.adapter != null);
            assertEquals(View.INVISIBLE, list.progressBar.getVisibility());
            View row = laidOut(list.tournamentsList).getChildAt(0);
            assertEquals("دوري الأحياء", text(row, R.id.header_name));
            row.performClick();

            TournamentInfoFragment info = (TournamentInfoFragment) shown(c.get());
            assertEquals(3, TournamentInfoFragment.sharedTournamentId);
            UpcomingMatchesFragment upcoming = info.pagerAdapter.upcomingFragment;
            OldGamesFragment past = info.pagerAdapter.pastFragment;
            TournamentDetailFragment table = info.pagerAdapter.standingsFragment;
            await(() -> upcoming.adapter != null && past.adapter != null && table.adapter != null);
            View next = firstMatch(upcoming.matchesList);
            assertEquals("الرمثا", text(next, R.id.tvTeamName1));
            assertEquals("X", text(next, R.id.tvTeamScore1));
            View played = firstMatch(past.matchesList);
            assertEquals("الحسين إربد", text(played, R.id.tvTeamName2));
            assertEquals("1", text(played, R.id.tvTeamScore1));
            assertEquals(4, table.adapter.getItemCount());
            assertEquals(View.VISIBLE, table.headerLayout.getVisibility());

            played.performClick();
            MatchTabsFragment tabs = (MatchTabsFragment) shown(c.get());
            assertEquals("9", tabs.param1);
            assertEquals(4, tabs.tabLayout.getTabCount());
            assertEquals(c.get().getString(R.string.videos), tabs.tabLayout.getTabAt(3).getText());
        }
    }
}
