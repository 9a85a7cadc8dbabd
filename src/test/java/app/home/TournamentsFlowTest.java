/*
 * Walks the tournaments and statistics tiles from home under Robolectric. Tab fragments are
 * reached through pager adapters and child fragment managers, and their lists are checked row by
 * row. Awaits guard the lists that fill asynchronously; other rows are read right after their
 * screen opens. StatisticsFragment.pageSize is a static field set by the second test before the
 * match tabs are read.
 */
package app.home;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.generalStatistics.GeneralStatisticsFragment;
import com.galnovo.umniah.fragments.tournaments.MatchTabsFragment;
import com.galnovo.umniah.fragments.tournaments.StatisticsFragment;
import com.galnovo.umniah.fragments.tournaments.TournamentInfoFragment;
import com.galnovo.umniah.fragments.tournaments.TournamentsFragment;
import com.galnovo.umniah.fragments.tournaments.VideoTournament;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.home2.HomeFragment;
import app.home2.LandingScreens;
import app.timeline.TimelineFragment;
import matchstats.MatchStatsFragment;

/** Home's tournaments tile: the list, a tournament's tabs, and a played match's four tabs. */
@RunWith(RobolectricTestRunner.class)
public class TournamentsFlowTest extends LandingScreens {

    @Test
    public void tournamentTabsShowStandingsAndPlayedMatchOpensItsTabs() {
        ((HomeFragment) open(null)).tournamentLayout.performClick();
        TournamentsFragment list = (TournamentsFragment) screen();
        View league = row(list.tournamentsList, 0);
        // The tournament list has loaded by the time screen() returns, so its progress bar is
        // already hidden.
        assertEquals(View.INVISIBLE, list.progressBar.getVisibility());
        assertEquals("دوري الأحياء", text(league, R.id.header_name));
        league.performClick();
        TournamentInfoFragment info = (TournamentInfoFragment) screen();
        // Tapping the first tournament passes its id, 3, to the info screen.
        assertEquals(3, info.tournamentId);

        RecyclerView table = info.pagerAdapter.standingsFragment.list;
        // Rows can exist before their names are bound, so the wait is for a non-empty team name
        // and not only for an adapter.
        await(() -> table.getAdapter() != null && !text(row(table, 0), R.id.textview_team_name).isEmpty());
        View top = row(table, 0);
        assertEquals("1", text(top, R.id.textview_id));
        assertEquals("الفيصلي", text(top, R.id.textview_team_name).trim());
        assertEquals("1", text(top, R.id.textview_win));
        // The table holds four teams with its header shown above them.
        assertEquals(4, info.pagerAdapter.standingsFragment.adapter.getItemCount());
        assertEquals(View.VISIBLE, info.pagerAdapter.standingsFragment.headerLayout.getVisibility());

        // Upcoming and past tabs both wrap games in llGameList. The upcoming game shows "X"
        // instead of a score, and the played one shows 1 to 0.
        View coming = ((ViewGroup) row(info.pagerAdapter.upcomingFragment.matchesList, 0).findViewById(R.id.llGameList)).getChildAt(0);
        assertEquals("الرمثا", text(coming, R.id.tvTeamName1));
        assertEquals("X", text(coming, R.id.tvTeamScore1));
        View played = ((ViewGroup) row(info.pagerAdapter.pastFragment.matchesList, 0).findViewById(R.id.llGameList)).getChildAt(0);
        assertEquals("1", text(played, R.id.tvTeamScore1));
        assertEquals("0", text(played, R.id.tvTeamScore2));
        assertEquals("الحسين إربد", text(played, R.id.tvTeamName2));
        // Tapping the played game opens its tabs with the match id "9" as param1, and the fourth
        // tab is titled videos.
        played.performClick();
        MatchTabsFragment tabs = (MatchTabsFragment) screen();
        assertEquals("9", tabs.param1);
        assertEquals(4, tabs.tabLayout.getTabCount());
        assertEquals(tabs.getString(R.string.videos), tabs.tabLayout.getTabAt(3).getText());
    }

    @Test
    public void aPlayedMatchShowsItsTimelineStatisticsPlayersAndVideos() {
        ((HomeFragment) open(null)).statisticsLayout.performClick();
        GeneralStatisticsFragment games = (GeneralStatisticsFragment) screen();
        int i = 0;
        while (!games.matchModels.get(i).getId().equals("1")) i++;
        row(games.matchesList, i).performClick();
        // Set before the match tabs are read, so the players statistics use pages of 2.
        StatisticsFragment.pageSize = 2;
        MatchTabsFragment match = (MatchTabsFragment) screen();
        // Moving to the last tab and calling screen() lets all four tab fragments exist, so they
        // can be read from the child fragment manager.
        match.viewPager.setCurrentItem(3);
        screen();
        List<Fragment> tabs = match.getChildFragmentManager().getFragments();
        // The timeline tab keeps its list in a child fragment.
        TimelineFragment timeline = (TimelineFragment) tabs.get(0).getChildFragmentManager().getFragments().get(0);
        assertEquals("23", text(row(timeline.recyclerView, 0), R.id.tv_minute));
        assertEquals("محمد أبو زريق", text(row(timeline.recyclerView, 0), R.id.tv_event));
        // The fourth event joins two players' names with " - ".
        assertEquals("يوسف الرواشدة - أحمد سمير", text(row(timeline.recyclerView, 3), R.id.tv_event));

        View possession = row(((MatchStatsFragment) tabs.get(1)).rv, 0);
        assertEquals("الاستحواذ", text(possession, R.id.tv_stat_name));
        // Sorted because the test does not fix which side shows which value, only that the pair is
        // 42 and 58.
        String[] values = {text(possession, R.id.tv_team_a_val), text(possession, R.id.tv_team_b_val)};
        Arrays.sort(values);
        assertEquals("[42, 58]", Arrays.toString(values));

        StatisticsFragment players = (StatisticsFragment) tabs.get(2);
        // The second-to-last adapter position, where the player at position 1 is expected to land
        // after the factor tap.
        int last = players.playersList.getAdapter().getItemCount() - 2;
        assertEquals("محمد أبو زريق", text(row(players.playersList, 1), R.id.namePlayer));
        RecyclerView factors = row((RecyclerView) row(players.statsList, 0).findViewById(R.id.recyclerViewMainFragment), 0).findViewById(R.id.header_recycler);
        assertEquals("أهداف", text(row(factors, 0), R.id.textHeader));
        // Tapping the first factor reorders the players list. The wait ends when the player first
        // shown at position 1 reaches position last.
        row(factors, 0).performClick();
        await(() -> "محمد أبو زريق".equals(text(row(players.playersList, last), R.id.namePlayer)));

        View video = row(((VideoTournament) tabs.get(3)).rvVideotournament, 0);
        // A video row shows its VideoView and hides the view with id relative.
        assertEquals(View.VISIBLE, video.findViewById(R.id.VideoView).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.relative).getVisibility());
    }
}
