/*
 * Checks that the details screen for game 2 shows the game's score and the user's stored
 * prediction. This must hold even after an earlier instance of the same screen was left before its
 * requests were answered. The test stores an expectation in the backend and opens and leaves one
 * details screen at once. It then opens a fresh one through the Screens rule and waits until both
 * text views are filled.
 */
package expectations;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.Screens;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One predicted game: its teams and score, and the score the user predicted. */
@RunWith(RobolectricTestRunner.class)
public class ExpectationDetailsFragmentTest {

    @Rule
    public Screens app = new Screens();

    @Test
    public void showsTheGameAndThePredictionEvenAfterAnEarlierVisitWasLeftBeforeItsAnswer() {
        app.backend.add("expectations", JsonParser.parseString(
                "{\"id\":\"1\",\"user_id\":\"1\",\"game_id\":2,\"team_a_score\":3,\"team_b_score\":1}").getAsJsonObject());
        LandingActivity activity = app.start();
        // Back as soon as the screen has sent its requests, before their answers arrive
        activity.replaceFragment(details(), "f_exp_details", true);
        // Runs the replace now, so the first fragment is attached before onBackPressed removes it.
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.onBackPressed();

        ExpectationDetailsFragment details = app.open(details());
        await(() -> details.expectation.getText().length() > 0 && details.score.getText().length() > 0);
        // The stored team_a_score 3 and team_b_score 1 appear as "3 - 1" on a new line after the
        // made_predict text.
        assertEquals(app.context.getString(R.string.made_predict) + "\n3 - 1", details.expectation.getText().toString());
        // The score view holds the game's own result, which is separate from the predicted 3 - 1.
        assertEquals("0 - 0", details.score.getText().toString());
    }

    /**
     * GAME_ID 2 matches game_id in the stored expectation, and each call builds a new fragment
     * with that same argument.
     */
    private static ExpectationDetailsFragment details() {
        ExpectationDetailsFragment fragment = new ExpectationDetailsFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("GAME_ID", 2);
        fragment.setArguments(arguments);
        return fragment;
    }
}
