/*
 * Receives the user's stored expectation for a match and opens the expectation popup. The popup is
 * prefilled with the first entry's two scores, or with the 1000 marker when none exists.
 */
package com.galnovo.umniah.fragments.tournaments;

import api.models.GameListResponse;

import listeners.ResponseCallback;

public class MatchScoreCallback implements ResponseCallback {

    public final MatchDetailsFragment fragment;

    public MatchScoreCallback(final MatchDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response, String message) {
        // Turns off the progress state that was switched on before the request; onError does the
        // same, so both outcomes toggle it back.
        fragment.toggleProgress();

        final GameListResponse expectationResponse = (GameListResponse) response;
        try {
            // A failed or non-200 reply opens no popup.
            if (expectationResponse.isSuccess() && expectationResponse.getStatusCode() == 200) {
                // An empty list means there is no earlier expectation, so the popup opens blank
                // (1000 = no score yet). Only the first entry is read.
                if (expectationResponse.getData().size() > 0) {
                    int team1_score = expectationResponse.getData().get(0).getTeam_a_score();
                    int team2_score = expectationResponse.getData().get(0).getTeam_b_score();
                    MatchDetailsFragment.showExpectPopup(fragment, team1_score, team2_score);
                } else
                    MatchDetailsFragment.showExpectPopup(fragment, 1000, 1000);
            }
        } catch (final Exception ignored) {
        }
    }

    @Override
    public void onError(String message) {
        fragment.toggleProgress();
    }
}
