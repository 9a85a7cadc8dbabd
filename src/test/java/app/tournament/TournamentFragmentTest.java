/*
 * Opens LandingActivity with screen_id "10" and checks the partner tournament list the backend
 * returns: two rows, the first an active cup. Clicking that row replaces the list with
 * TournamentDetailsFragment, whose arguments carry the tournament's name and a second value.
 */
package app.tournament;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.activities.LandingActivityTest.laidOut;
import static com.galnovo.umniah.activities.LandingActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.activities.LandingActivityTest;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.tournaments.TournamentDetailsFragment;
import com.galnovo.umniah.utilities.AppUtils2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Partner tournaments (screen_id 10): the list from the backend; an active one opens its details. */
@RunWith(RobolectricTestRunner.class)
public class TournamentFragmentTest {

    @Rule
    public LandingActivityTest.Server server = new LandingActivityTest.Server();

    @Test
    public void listsPartnerTournamentsAndOpensAnActiveOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class).putExtra("screen_id", "10");
        try (ActivityController<LandingActivity> c = Robolectric.buildActivity(LandingActivity.class, intent).setup()) {
            TournamentFragment tournaments = (TournamentFragment) shown(c.get());
            await(() -> tournaments.tournamentList.getAdapter() != null);
            // The loading indicator must be gone once the adapter is set.
            assertFalse(AppUtils2.isLoaderShowing());
            // The list is laid out so that its rows exist as child views to inspect and click.
            RecyclerView rows = laidOut(tournaments.tournamentList);
            assertEquals(2, rows.getAdapter().getItemCount());
            View cup = rows.getChildAt(0);
            assertEquals("كأس الأردن", ((TextView) cup.findViewById(R.id.textViewTournemnt)).getText().toString());
            // The soon image is hidden on this row, the active one that is expected to open
            // details.
            assertEquals(View.GONE, cup.findViewById(R.id.soonImageView).getVisibility());
            cup.performClick();
            TournamentDetailsFragment details = (TournamentDetailsFragment) shown(c.get());
            assertEquals("كأس الأردن", details.getArguments().getString("param1"));
            // The second argument is passed as the string "2", not as an integer.
            assertEquals("2", details.getArguments().getString("param2"));
        }
    }
}
