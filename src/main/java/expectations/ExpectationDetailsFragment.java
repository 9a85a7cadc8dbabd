/*
 * A screen for one match, read from the GAME_ID argument (0 when there are no arguments). It first
 * gives its title to the host when the host is a LandingActivity. It then sends two separate
 * requests. SportsManager.getGame fills in the team names and the score. The user-expectation
 * request, sent with the app id, the stored user id and the game id, fills in the user's
 * prediction. The replies can arrive in either order, each one writes only its own text views, and
 * errors leave every text unchanged.
 */
package expectations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.ConnectionManager;
import com.galnovo.umniah.managers.SportsManager;

import java.util.HashMap;

import api.models.GameListResponse;
import app.network.callbacks.OffersCallback;
import game.GameResponse;
import listeners.ResponseCallback;

/**
 * One predicted match (argument GAME_ID; EXP_ID and MATCH_EXPECTATION come along): the match's
 * teams and score, and the score the user predicted for it.
 */
public class ExpectationDetailsFragment extends Fragment {

    /**
     * Set from GAME_ID, or 0 without arguments, in which case both requests ask for game 0.
     */
    public int gameId;
    public TextView homeName, awayName, score, expectation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expectation_details, container, false);
        // The title is set only when the host is a LandingActivity; any other host gets no call.
        if (getActivity() instanceof LandingActivity) {
            ((LandingActivity) getActivity()).onFragmentOpenedListener(getString(R.string.exceptions));
        }
        gameId = getArguments() == null ? 0 : getArguments().getInt("GAME_ID");
        homeName = view.findViewById(R.id.tvHomeTeamName);
        awayName = view.findViewById(R.id.tvAwayTeamName);
        score = view.findViewById(R.id.tvScore);
        expectation = view.findViewById(R.id.tvExpectation);

        new SportsManager().getGame(getActivity(), gameId, new ResponseCallback() {
            @Override
            public void onSuccess(Object response, String message) {
                GameResponse gameResponse = (GameResponse) response;
                // When the reply failed or has no match, the layout's own text stays.
                if (gameResponse.isSuccess() && gameResponse.getData() != null) {
                    homeName.setText(gameResponse.getData().getTeam_a_name_ar());
                    awayName.setText(gameResponse.getData().getTeam_b_name_ar());
                    // Team a's score comes first. For example, scores of 2 and 1 show as "2 - 1".
                    score.setText(gameResponse.getData().getTeam_a_score() + " - " + gameResponse.getData().getTeam_b_score());
                }
            }

            @Override
            public void onError(String error) {
            }
        });

        // The user's saved prediction for this game, as MatchDetailsFragment asks for it.
        HashMap<String, String> params = new HashMap<>();
        params.put("appId", "1");
        // USER_ID gives 0 when the preference has never been written. requireActivity throws if
        // the fragment is not attached at this point.
        params.put("userId", "" + requireActivity().getSharedPreferences("faisaly", 0).getInt("USER_ID", 0));
        params.put("game_id", "" + gameId);
        new ConnectionManager().sendRequest(getActivity(), "https://sportsapi.carrier.example/v1/expectation/user-expectation", params,
                new OffersCallback(new SportsManager(), new ResponseCallback() {
                    @Override
                    public void onSuccess(Object response, String message) {
                        GameListResponse expectations = (GameListResponse) response;
                        // A reply that comes after the screen was left has no context for its text.
                        if (isAdded() && expectations.isSuccess() && expectations.getData() != null && expectations.getData().size() > 0) {
                            // Only the first entry is used. A prediction of 3 and 0 shows the
                            // made_predict text, then a new line, then "3 - 0".
                            expectation.setText(getString(R.string.made_predict) + "\n"
                                    + expectations.getData().get(0).getTeam_a_score() + " - " + expectations.getData().get(0).getTeam_b_score());
                        }
                    }

                    @Override
                    public void onError(String error) {
                    }
                }));
        return view;
    }
}
