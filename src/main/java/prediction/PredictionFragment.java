/*
 * Shows a form for predicting a match score and submits it. onCreateView binds the views, fills in
 * team names and logos from the static match, and installs a send handler. That handler checks
 * that both score fields are non-empty, shows a loading indicator, and posts the prediction
 * through ConnectionManager. A PredictionCallback bound to this fragment is passed along to
 * dismiss the loading indicator and report the result.
 */
package prediction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.ConnectionManager;
import com.galnovo.umniah.managers.SportsManager;
import app.util.AppUtils;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.InfoDialogHelper;
import com.bumptech.glide.Glide;

import app.model.prediction.MatchesData;
import app.network.callbacks.PassThroughCallback2;

import java.util.HashMap;

public class PredictionFragment extends Fragment {

    /**
     * Static and read in onCreateView without a null check, so callers must assign it before the
     * view is created; every instance shares it.
     */
    public static MatchesData.Match match;
    public TextView sendButton;
    public EditText homeScore, awayScore;
    public TextView homeTeamName,awayTeamName;
    public ImageView homeLogo, awayLogo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.expectation_the_match, container, false);
        homeLogo = (ImageView) rootView.findViewById(R.id.homeLogo);
        awayLogo = (ImageView) rootView.findViewById(R.id.logoAway);
        homeTeamName = (TextView) rootView.findViewById(R.id.tvhomeTeamname);
        awayTeamName = (TextView) rootView.findViewById(R.id.tvTeamnameAway);
        sendButton = (TextView) rootView.findViewById(R.id.bnSend);
        homeScore = (EditText) rootView.findViewById(R.id.ethomeExp);
        awayScore = (EditText) rootView.findViewById(R.id.etawayExp);

        // If a logo fails to load, the fallback drawable is shown instead; dontAnimate skips the
        // transition into the view.
        Glide.with(requireActivity()).load(match.getTeamHomelogo()).error(R.drawable.logo_faisaly).dontAnimate().into(homeLogo);
        Glide.with(requireActivity()).load(match.getTeamAwaylogo()).error(R.drawable.logo_faisaly).dontAnimate().into(awayLogo);

        homeTeamName.setText(match.getTeamHomename());
        awayTeamName.setText(match.getTeamAwayname());
        match.getMatchID();
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here; the field text is sent exactly as entered.
                if (homeScore.getText().toString().length() == 0 || awayScore.getText().toString().length() == 0) {
                    InfoDialogHelper.showColoredInfoDialog(getActivity(), "الحقول فارغة", 2);
                } else {
                    AppUtils2.showLoading(getActivity(), getActivity());
                    // Concatenating with an empty string turns the sports id into a String for the
                    // request parameters.
                    String userId = com.galnovo.umniah.utilities.ImageUtils.getSportsId(getActivity()) + "";
                    SportsManager sportsManager = new SportsManager();
                    HashMap<String, String> params = new HashMap<>();
                    // The match id is sent as prediction_id, the home score as team_a_score and
                    // the away score as team_b_score, while application_id is fixed at 1.
                    params.put("prediction_id", "" + match.getMatchID());
                    params.put("user_id", userId);
                    params.put("team_a_score", homeScore.getText().toString());
                    params.put("team_b_score", awayScore.getText().toString());
                    params.put("application_id", "1");
                    new ConnectionManager().sendRequest(requireActivity(), "https://sportsapi.example/v2/user-predictions", params,
                            new PassThroughCallback2(sportsManager, new PredictionCallback(PredictionFragment.this)));
                }
            }
        });

        return rootView;
    }

}
