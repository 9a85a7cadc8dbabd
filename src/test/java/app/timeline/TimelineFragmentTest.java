/*
 * Opens LandingActivity with match_id "1", waits for the match screen's pager and takes its first
 * fragment, the timeline. It then checks the events the timeline loads from the backend: their
 * count, the first event's fields and the player-exchange labels built for substitutions.
 */
package app.timeline;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.activities.LandingActivityTest.shown;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.activities.LandingActivityTest;
import com.galnovo.umniah.fragments.tournaments.MatchDetailsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.home.TabsPagerAdapter;

/** A match (launch extra match_id) shows its timeline: the game's events from the backend. */
@RunWith(RobolectricTestRunner.class)
public class TimelineFragmentTest {

    @Rule
    public LandingActivityTest.Server server = new LandingActivityTest.Server();

    @Test
    public void listsTheGamesEvents() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class).putExtra("match_id", "1");
        try (ActivityController<LandingActivity> c = Robolectric.buildActivity(LandingActivity.class, intent).setup()) {
            MatchDetailsFragment match = (MatchDetailsFragment) shown(c.get());
            // The pager gets its adapter only after the match data arrives.
            await(() -> match.viewPager.getAdapter() != null);
            TimelineFragment timeline = (TimelineFragment) ((TabsPagerAdapter) match.viewPager.getAdapter()).fragments.get(0);
            // The recyclerView field stays null until the timeline fragment creates its view, so
            // it is checked before its adapter.
            await(() -> timeline.recyclerView != null && timeline.recyclerView.getAdapter() != null);
            // Game 1 has five events, and the first is a goal in minute 23, kept as the string
            // "23".
            assertEquals(5, timeline.recyclerView.getAdapter().getItemCount());
            assertEquals("هدف", timeline.events.get(0).getTitle());
            assertEquals("23", timeline.events.get(0).getTime());
            assertEquals("محمد أبو زريق", timeline.events.get(0).getPlayerName());
            // a substitution (event 1) carries the "out - in" label
            assertEquals("[يوسف الرواشدة - أحمد سمير]", timeline.playerExchanges.toString());
        }
    }
}
