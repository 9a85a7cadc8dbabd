/*
 * Submits the user's score prediction from the expectation popup once both score fields hold text.
 */
package com.galnovo.umniah.fragments.tournaments;

import android.view.View;
import android.widget.EditText;

import org.json.JSONException;

public class ScoreSubmitClickListener implements View.OnClickListener {

    public final MatchDetailsFragment fragment;
    public final EditText awayScoreInput;
    public final EditText homeScoreInput;

    /**
     * Parameter order is home first, away second; they become the team1 and team2 scores.
     */
    public ScoreSubmitClickListener(final MatchDetailsFragment fragment, final EditText homeScoreEditText,
                                    final EditText awayScoreEditText) {
        this.fragment = fragment;
        homeScoreInput = homeScoreEditText;
        awayScoreInput = awayScoreEditText;
    }

    @Override
    public void onClick(final View view) {
        // If either field is blank, the click does nothing and the popup stays open.
        if (!homeScoreInput.getText().toString().isEmpty() && !awayScoreInput.getText().toString().isEmpty()) {
            try {
                int team1_score = Integer.parseInt(homeScoreInput.getText().toString());
                int team2_score = Integer.parseInt(awayScoreInput.getText().toString());
                // The popup closes before submitting, so it is gone even if submitExpectation
                // throws.
                fragment.expectPopup.dismiss();

                // submitExpectation declares JSONException, the only exception caught here.
                fragment.submitExpectation(Integer.parseInt(fragment.gameId), team1_score, team2_score);

            } catch (JSONException ignored) {
            }
        }
    }

}
