/*
 * Signs a user in, opens the predictions list (screen_id 5), and follows the first match with
 * status 1 into the prediction screen. There, sending with empty fields must show the empty-fields
 * dialog. Sending a filled score must show the success dialog and store the prediction in the
 * backend, and confirming must leave no "Expectation" fragment. A second visit in a new activity
 * must show the already-predicted dialog for the same match.
 */
package prediction;

import static app.news.ui.NewsCategoriesFragmentTest.signedIn;
import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.activities.LandingActivityTest.dialog;
import static com.galnovo.umniah.activities.LandingActivityTest.laidOut;
import static com.galnovo.umniah.activities.LandingActivityTest.shown;
import static com.galnovo.umniah.fragments.tournaments.BackendScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.activities.LandingActivityTest;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.expectations.ExpectationsFragment;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Predictions (screen_id 5): an open match's score is sent once; the backend keeps it and the match then says so. */
@RunWith(RobolectricTestRunner.class)
public class PredictionFragmentTest {

    @Rule
    public LandingActivityTest.Server server = new LandingActivityTest.Server();
    private final Context context = RuntimeEnvironment.getApplication();

    /** Taps "predict" on the first open match of the list. */
    private static void predictFirstOpenMatch(LandingActivity activity) {
        ExpectationsFragment list = (ExpectationsFragment) shown(activity);
        await(() -> list.expectationAdapter != null);
        // Status 1 is the state the test treats as open. If no match has it, get runs past the end
        // and the test fails.
        int row = 0;
        while (list.expectationAdapter.matches.get(row).getStatus() != 1) row++;
        laidOut(list.listView).scrollToPosition(row);
        // The tap goes to the row's bnExp button, not to the row itself.
        laidOut(list.listView).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.bnExp).performClick();
    }

    @Test
    public void aScoreIsSentOnceAndKept() {
        signedIn(context, "962781234567");
        try (ActivityController<LandingActivity> c = open("screen_id", "5")) {
            predictFirstOpenMatch(c.get());
            PredictionFragment predict = (PredictionFragment) shown(c.get());
            assertEquals("الفيصلي", predict.homeTeamName.getText().toString());
            assertEquals("الرمثا", predict.awayTeamName.getText().toString());
            predict.sendButton.performClick();
            // With both score fields empty, send only shows the dialog; the one stored prediction
            // checked below is the later 2-0 entry.
            assertNotNull(dialog("الحقول فارغة"));

            predict.homeScore.setText("2");
            predict.awayScore.setText("0");
            predict.sendButton.performClick();
            // The success dialog appears only after the backend answers, so the test waits for it
            // before reading the stored record.
            await(() -> dialog(context.getString(R.string.sucess_predict)) != null);
            // The kept record is read straight from the backend, not back through the screen.
            JsonObject kept = server.backend.stored("predictions").get(0).getAsJsonObject();
            assertEquals(6, kept.get("prediction_id").getAsInt());
            assertEquals(2, kept.get("team_a_score").getAsInt());
            dialog(context.getString(R.string.sucess_predict)).findViewById(R.id.confirmButton).performClick();
            // Idling the main looper runs the work queued by the confirm tap, so the fragment
            // lookup sees its result.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(null, c.get().getSupportFragmentManager().findFragmentByTag("Expectation"));
        }
        // A new activity on the same backend. The prediction kept by the first block must now make
        // the same tap show the made_predict dialog.
        try (ActivityController<LandingActivity> c = open("screen_id", "5")) {
            predictFirstOpenMatch(c.get());
            assertNotNull(dialog(context.getString(R.string.made_predict)));
        }
    }
}
