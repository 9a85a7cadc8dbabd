/*
 * Starts LandingActivity with screen_id 12, which opens it straight on the statistics screen, and
 * waits for four games, the first being id 3, the newest. Tapping that row opens the match tabs
 * and records tournament 1 in TournamentInfoFragment.
 */
package com.galnovo.umniah.fragments.generalStatistics;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.activities.LandingActivityTest.laidOut;
import static com.galnovo.umniah.fragments.Screens.screen;
import static org.junit.Assert.assertEquals;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.fragments.Screens;
import com.galnovo.umniah.fragments.tournaments.MatchTabsFragment;
import com.galnovo.umniah.fragments.tournaments.TournamentInfoFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The statistics screen (screen_id 12): the club's played games, newest first; a tap opens the match. */
@RunWith(RobolectricTestRunner.class)
public class GeneralStatisticsFragmentTest {

    @Rule
    public Screens app = new Screens();

    @Test
    public void listsPlayedGamesAndOpensOne() {
        LandingActivity activity = app.start("screen_id", "12");
        GeneralStatisticsFragment stats = screen(activity);
        await(() -> stats.matchModels.size() == 4);
        assertEquals("3", stats.matchModels.get(0).getId());

        laidOut(stats.matchesList).getChildAt(0).performClick();
        assertEquals(MatchTabsFragment.class, screen(activity).getClass());
        // The id is kept in a static field, so it is read from the class and not from the screen
        // that shows.
        assertEquals(1, TournamentInfoFragment.sharedTournamentId);
    }
}
