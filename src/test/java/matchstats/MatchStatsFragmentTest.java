/*
 * Walks from the statistics list (screen_id 12) into match 1 and checks its statistics tab, once
 * for a signed-in user and once for a guest. statsOfGame1 finds the row whose id is "1" and taps
 * it. It then moves the match tabs to their second page and waits until the stats fragment has a
 * view and a score. Both tests read their checks from that fragment. A user is marked only by
 * USER_ID in the "faisaly" preferences, which the guest test does not write.
 */
package matchstats;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.activities.LandingActivityTest.laidOut;
import static com.galnovo.umniah.activities.LandingActivityTest.shown;
import static com.galnovo.umniah.fragments.tournaments.BackendScreens.open;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.activities.LandingActivityTest;
import com.galnovo.umniah.fragments.generalStatistics.GeneralStatisticsFragment;
import com.galnovo.umniah.fragments.tournaments.MatchTabsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Statistics (screen_id 12), a played match, its statistics tab: header and, for a user, the figures. */
@RunWith(RobolectricTestRunner.class)
public class MatchStatsFragmentTest {

    @Rule
    public LandingActivityTest.Server server = new LandingActivityTest.Server();
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opens game 1 from the statistics list and shows its statistics tab. */
    private static MatchStatsFragment statsOfGame1(LandingActivity activity) {
        GeneralStatisticsFragment games = (GeneralStatisticsFragment) shown(activity);
        // Waits until the list has rows and its last entry is a non-null model, so the id search
        // below runs over loaded data.
        await(() -> games.adapter.getItemCount() > 0 && games.matchModels.get(games.matchModels.size() - 1) != null);
        // Linear search for id "1". If no row has it, get runs past the end and the test fails
        // with an exception.
        int row = 0;
        while (!"1".equals(games.matchModels.get(row).getId())) row++;
        // Scrolling first lets the row be bound, because findViewHolderForAdapterPosition returns
        // null for rows that are not laid out.
        laidOut(games.matchesList).scrollToPosition(row);
        laidOut(games.matchesList).findViewHolderForAdapterPosition(row).itemView.performClick();
        MatchTabsFragment tabs = (MatchTabsFragment) shown(activity);
        // Page 1 is the statistics tab. Its fragment is polled for, since the pager adds it as a
        // child only after the switch.
        tabs.viewPager.setCurrentItem(1);
        await(() -> stats(tabs) != null);
        MatchStatsFragment stats = stats(tabs);
        // A filled score view shows that the header has been bound from the game's data.
        await(() -> stats.scoreTv.length() > 0);
        return stats;
    }

    /**
     * Returns the first child MatchStatsFragment that has a view, or null while none does. A
     * fragment without a view is skipped because its text views cannot be read.
     */
    private static MatchStatsFragment stats(MatchTabsFragment tabs) {
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (f instanceof MatchStatsFragment && f.getView() != null) return (MatchStatsFragment) f;
        }
        return null;
    }

    @Test
    public void userSeesHeaderAndStatistics() {
        // USER_ID 4 is committed before the activity starts, so the screen opens for a signed-in
        // user.
        context.getSharedPreferences("faisaly", 0).edit().putInt("USER_ID", 4).commit();
        // Closing the controller at the end of the block ends the activity before the next test.
        try (ActivityController<LandingActivity> c = open("screen_id", "12")) {
            MatchStatsFragment stats = statsOfGame1(c.get());
            assertEquals("الفيصلي", stats.name1.getText().toString());
            assertEquals("الوحدات", stats.name2.getText().toString());
            assertEquals("2 - 1", stats.scoreTv.getText().toString());
            assertEquals("2025-01-10", stats.date.getText().toString());
            assertEquals("01:35", stats.time.getText().toString());
            // The statistics adapter is set separately from the header, so it is awaited before
            // its 3 rows are counted.
            await(() -> stats.rv.getAdapter() != null);
            assertEquals(3, stats.rv.getAdapter().getItemCount());
        }
    }

    @Test
    public void guestSeesSignInNoteInsteadOfStatistics() {
        try (ActivityController<LandingActivity> c = open("screen_id", "12")) {
            MatchStatsFragment stats = statsOfGame1(c.get());
            // Without a USER_ID, the sign-in note is visible and the statistics list is gone.
            assertEquals(View.VISIBLE, stats.notaUserLl.getVisibility());
            assertEquals(View.GONE, stats.rv.getVisibility());
        }
    }
}
