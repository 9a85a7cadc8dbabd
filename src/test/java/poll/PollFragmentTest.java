/*
 * Signs in, selects the entertainment item of the bottom navigation, taps the second row of the
 * menu that appears, and checks the poll list it opens. The list is awaited until it has an
 * adapter and two laid-out rows. Its first row's title is then compared with the backend's first
 * poll.
 */
package poll;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;


import com.galnovo.umniah.ShowScreen;
import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.activities.LandingActivityTest;
import com.galnovo.umniah.faisaly.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.home2.InterActionFragment;

/** The poll wall, reached from the entertainment menu, lists the backend's polls. */
@RunWith(RobolectricTestRunner.class)
public class PollFragmentTest {

    @Rule
    public LandingActivityTest.Server server = new LandingActivityTest.Server();

    @Before
    public void start() {
        // Runs before each test, so the activity built afterwards starts with a signed-in user.
        ShowScreen.signIn(RuntimeEnvironment.getApplication());
    }

    @Test
    public void entertainmentPollsRowListsThePolls() {
        try (ActivityController<LandingActivity> c = Robolectric.buildActivity(LandingActivity.class).setup()) {
            ((BottomNavigationView) c.get().findViewById(R.id.btm_navigation)).setSelectedItemId(R.id.action_entertaiment);
            InterActionFragment menu = (InterActionFragment) LandingActivityTest.shown(c.get());
            // Child 1 is the menu's second row, the entry that leads to the polls.
            LandingActivityTest.laidOut(menu.recyclerView).getChildAt(1).performClick();
            PollFragment polls = (PollFragment) LandingActivityTest.shown(c.get());
            // Both conditions are needed, because the adapter can be set before its rows are laid
            // out.
            LandingActivityTest.await(() -> polls.pollsList.getAdapter() != null
                    && LandingActivityTest.laidOut(polls.pollsList).getChildCount() == 2);
            // Row 0 must carry the backend's first poll title in its tvTitle view.
            assertEquals("من هو لاعب الشهر؟", ((TextView) polls.pollsList.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        }
    }
}
