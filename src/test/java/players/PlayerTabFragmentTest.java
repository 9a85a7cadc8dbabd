/*
 * Opens the players screen (screen_id 4) and walks its two tabs: current players split into five
 * position lists, then former players. The position lists are read from
 * PlayersNewsFragment.categorizedPlayers through names(). The test opens the goalkeeper grid and
 * the first player's details, goes back, and repeats this on the former players list. open() taps
 * a grid's first row and waits for the details to finish loading. name() reads a row's name text.
 */
package players;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.activities.LandingActivityTest.laidOut;
import static com.galnovo.umniah.activities.LandingActivityTest.shown;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.activities.LandingActivityTest;
import com.galnovo.umniah.faisaly.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Players (screen_id 4): current players by position, former players, and a player's details. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTabFragmentTest {

    @Rule
    public LandingActivityTest.Server server = new LandingActivityTest.Server();

    private static String name(RecyclerView grid, int i) {
        return ((TextView) laidOut(grid).getChildAt(i).findViewById(R.id.playerName)).getText().toString();
    }

    /** Taps the first player of the grid and waits for the details. */
    private static PlayerInfoFragment open(LandingActivity activity, RecyclerView grid) {
        // Child 0 is the first row of the grid as laid out by laidOut.
        laidOut(grid).getChildAt(0).performClick();
        PlayerInfoFragment info = (PlayerInfoFragment) shown(activity);
        // Waiting on "not VISIBLE" accepts both GONE and INVISIBLE as the loaded state.
        await(() -> info.progressBar.getVisibility() != View.VISIBLE);
        return info;
    }

    @Test
    public void currentPlayersByPositionFormerPlayersAndDetails() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class).putExtra("screen_id", "4");
        try (ActivityController<LandingActivity> c = Robolectric.buildActivity(LandingActivity.class, intent).setup()) {
            PlayerTabFragment tabs = (PlayerTabFragment) shown(c.get());
            PlayersNewsFragment current = (PlayersNewsFragment) tabs.tabFragments.get(0);
            // Five tabs mean the position lists have been built, so names() is read only after
            // this.
            await(() -> current.tabLayout.getTabCount() == 5);
            // A position with no players shows as []. Here each of the three middle lists holds
            // one player.
            assertEquals("[], [أحمد سمير], [محمد أبو زريق], [يوسف الرواشدة], []", names());
            // Page 1 is the goalkeeper list, and its fragment is taken as child index 1 once more
            // than one child exists.
            current.viewPager.setCurrentItem(1);
            await(() -> current.getChildFragmentManager().getFragments().size() > 1);
            PlayerCategoryFragment keepers = (PlayerCategoryFragment) current.getChildFragmentManager().getFragments().get(1);
            PlayerInfoFragment info = open(c.get(), keepers.recycler);
            assertEquals("أحمد سمير", info.nameView.getText().toString());
            assertEquals("1", info.numberView.getText().toString());
            assertEquals("188", info.heightView.getText().toString());
            assertEquals("82", info.weightView.getText().toString());
            assertEquals("1995-03-02", info.birthView.getText().toString());

            // Back leaves the details, and the players tabs are fetched again from the activity
            // because the earlier reference may no longer be shown.
            c.get().onBackPressed();
            tabs = (PlayerTabFragment) shown(c.get());
            // Child index 1 of the tab fragment is the former players page.
            OldPlayersFragment former = (OldPlayersFragment) tabs.getChildFragmentManager().getFragments().get(1);
            await(() -> former.recycler.getAdapter() != null);
            assertEquals(1, former.recycler.getAdapter().getItemCount());
            assertEquals("بدران الشقران", name(former.recycler, 0));
            assertEquals("بدران الشقران", open(c.get(), former.recycler).nameView.getText().toString());
        }
    }

    /** The names in the five position lists: coach, goalkeeper, attack, midfield, defence. */
    private static String names() {
        StringBuilder s = new StringBuilder();
        for (java.util.List<api.models.PlayerModel> list : PlayersNewsFragment.categorizedPlayers) {
            // Opens each list with "[", putting ", " before every list after the first, so five
            // lists read "[...], [...], [...], [...], [...]".
            s.append(s.length() == 0 ? "[" : ", [");
            // Names within one list are joined by ", ", so a list holding X and Y gives "[X, Y]".
            for (int i = 0; i < list.size(); i++) s.append(i == 0 ? "" : ", ").append(list.get(i).getName());
            s.append("]");
        }
        return s.toString();
    }
}
