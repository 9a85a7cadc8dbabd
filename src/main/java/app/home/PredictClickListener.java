/*
 * Opens the prediction screen for a match not yet predicted, or shows an info dialog with the
 * made_predict text when it was. The adapter's context must be a LandingActivity.
 */
package app.home;

import android.view.View;

import app.model.prediction.MatchesData.Match;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.InfoDialogHelper;

import prediction.PredictionFragment;

public class PredictClickListener implements View.OnClickListener {

    public final MatchListAdapter adapter;
    public final Match item;
    public final boolean predicted;

    public PredictClickListener(MatchListAdapter adapter, boolean predicted, Match item) {
        this.adapter = adapter;
        this.predicted = predicted;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (!predicted) {
            PredictionFragment fragment = new PredictionFragment();
            // The match goes in a static field set before the fragment is shown, so it holds the
            // last match clicked when the screen opens.
            PredictionFragment.match = item;
            ((LandingActivity) adapter.context)
                    .replaceFragment(fragment,
                            "Expectation",
                            true);
        } else
            InfoDialogHelper.showColoredInfoDialog(adapter.context,
                    adapter.context.getString(R.string.made_predict),
                    2);
    }
}
