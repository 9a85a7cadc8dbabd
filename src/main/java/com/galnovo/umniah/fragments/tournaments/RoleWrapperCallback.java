/*
 * Handles the role response for a TournamentTeamFragment. Both outcomes close the loading dialog
 * if it is showing. On success the RoleWrapper is stored on the owner, and its role's
 * isMainButton() flag is saved under the preference key "RoleWrapper".
 */
package com.galnovo.umniah.fragments.tournaments;

import com.galnovo.umniah.models.RoleWrapper;
import com.galnovo.umniah.utilities.LoadingDialog;

import app.prefs.AppPreferences;

import listeners.ResponseCallback;

public class RoleWrapperCallback implements ResponseCallback {


    public final TournamentTeamFragment owner;

    public RoleWrapperCallback(TournamentTeamFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onSuccess(Object object, String messageRes) {

        if (LoadingDialog.isShowing()) {
            LoadingDialog.dismiss();
        }


        owner.role = (RoleWrapper) object;
        AppPreferences.putBoolean("RoleWrapper", owner.role.getRole().isMainButton());
    }

    @Override
    public void onError(String messageRes) {
        if (LoadingDialog.isShowing()) {
            LoadingDialog.dismiss();
        }
    }
}
