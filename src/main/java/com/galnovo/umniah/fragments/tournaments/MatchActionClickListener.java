/*
 * Handles two unrelated click actions chosen by actionType. Code 0 fetches the user's stored score
 * expectation for a match and hands the reply to MatchScoreCallback, which opens the expectation
 * popup. Any other value asks SportsManager to send the SMS code again for an OTP dialog. The
 * parent is kept as a plain Object and cast only on click, so the caller must pair the type code
 * with the matching fragment class.
 */
package com.galnovo.umniah.fragments.tournaments;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galnovo.umniah.managers.ConnectionManager;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.AppUtils2;

import dialogs.OtpDialogFragment;

import java.util.HashMap;

import app.network.callbacks.OffersCallback;

public final class MatchActionClickListener implements View.OnClickListener {

    public final int actionType;
    public final Object target;

    /**
     * parent must be a MatchDetailsFragment when actionType is 0 and an OtpDialogFragment
     * otherwise, or the cast in onClick throws.
     */
    public MatchActionClickListener(final Fragment parent, final int actionType) {
        this.actionType = actionType;
        target = parent;
    }

    @Override
    public final void onClick(final View view) {
        switch (actionType) {
            case 0: {
                // Loads the user's existing expectation for this game
                MatchDetailsFragment fragment = (MatchDetailsFragment) target;
                // Switches the progress state before the request; MatchScoreCallback toggles it
                // back on both response and error.
                fragment.toggleProgress();
                SportsManager sportsManager = new SportsManager();
                FragmentActivity activity = fragment.requireActivity();
                int userId = fragment.userId;
                // gameId is held as a String, so a non-numeric value throws here before any
                // request is sent.
                int gameId = Integer.parseInt(fragment.gameId);
                MatchScoreCallback callback = new MatchScoreCallback(fragment);
                HashMap params = new HashMap();
                params.put("appId", "1");
                params.put("userId", "" + userId);
                params.put("game_id", "" + gameId);
                new ConnectionManager()
                        .sendRequest(activity, "https://sportsapi.carrier.example/v1/expectation/user-expectation", params,
                        new OffersCallback(sportsManager, callback));
                break;
            }

            default: {
                // Sends the verification code again by SMS
                OtpDialogFragment dialog = (OtpDialogFragment) target;
                try {
                    AppUtils2.showLoader(dialog.getActivity(), dialog.getActivity());
                    new SportsManager().createProfile(dialog.getActivity(), dialog.phoneNumber, "SMS",
                            new OtpDialogFragment.ResendCallback(dialog));
                } catch (Exception e) {
                    if (AppUtils2.isLoaderShowing())
                        AppUtils2.hideLoader();
                }
                break;
            }
        }
    }

}
