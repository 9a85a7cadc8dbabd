package leaderboard;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.activities.LandingActivityTest.shown;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.galnovo.umniah.ShowScreen;
import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.activities.LandingActivityTest;
import com.galnovo.umniah.fragments.expectations.ExpectationsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The predictions screen's leaderboard: the backend's users, best first, the top three on their own lines. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardFragmentTest {

    @Rule
    public final LandingActivityTest.Server server = new LandingActivityTest.Server();

    @Test
    public void listsUsersByPoints() {
        ShowScreen.signIn(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class).putExtra("screen_id", "5");
        try (ActivityController<LandingActivity> c = Robolectric.buildActivity(LandingActivity.class, intent).setup()) {
            ((ExpectationsFragment) shown(c.get())).leaderBoardTv.performClick();
            LeaderboardFragment board = (LeaderboardFragment) shown(c.get());
            await(() -> board.list.getAdapter() != null);
            assertEquals("1. ليث حداد  57", board.topThree[0].getText().toString());
            assertEquals("3. رامي عودة  35", board.topThree[2].getText().toString());
            assertEquals(2, board.list.getAdapter().getItemCount());
        }
    }
}
