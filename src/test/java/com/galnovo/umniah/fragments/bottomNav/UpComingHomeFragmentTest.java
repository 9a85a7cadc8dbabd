package com.galnovo.umniah.fragments.bottomNav;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.fragments.Screens.screen;
import static org.junit.Assert.assertEquals;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.Screens;
import com.galnovo.umniah.fragments.tournaments.MatchTabsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home2.HomeFragment;

/** The home tab's match panel: the club's coming games by day and its latest result. */
@RunWith(RobolectricTestRunner.class)
public class UpComingHomeFragmentTest {

    @Rule
    public Screens app = new Screens();

    /** The panel lists the coming games and shows the last played one; a tap on it opens that match. */
    @Test
    public void listsComingGamesAndOpensTheLatestResult() {
        LandingActivity activity = app.start();
        HomeFragment home = screen(activity);
        UpComingHomeFragment panel = (UpComingHomeFragment) home.getChildFragmentManager().findFragmentById(R.id.points_fragment_countainer);
        await(() -> panel.matchAdapter != null && panel.tvprevTeamScoreHome.getText().length() > 0);
        assertEquals(4, panel.matchAdapter.getItemCount());
        assertEquals("2030-03-07", panel.matchAdapter.matches.get(0).getDate());
        assertEquals("الحسين إربد", panel.tvprevTeamNameaway.getText().toString());
        assertEquals("3", panel.tvprevTeamScoreHome.getText().toString());

        panel.matchDetail.performClick();
        assertEquals(MatchTabsFragment.class, screen(activity).getClass());
        assertEquals("1", UpComingHomeFragment.tournamentId);
    }
}
