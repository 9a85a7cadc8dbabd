/*
 * Handles the team-role reply requested by TournamentsTabsFragment: on success or on failure it
 * hides the shared loading indicator if one is showing, and on success it casts the reply to
 * RoleWrapper.
 */
package com.galnovo.umniah.fragments.tournaments;

import com.galnovo.umniah.models.RoleWrapper;
import com.galnovo.umniah.utilities.AppUtils2;

import listeners.ResponseCallback;

public class RoleResponseCallback implements ResponseCallback {

    public final TournamentsTabsFragment tabsFragment;

    public RoleResponseCallback(TournamentsTabsFragment tabsFragment) {

        this.tabsFragment = tabsFragment;
    }

    @Override
    public void onSuccess(Object object, String message) {
        // The isLoading check means a reply that arrives with no loader shown skips hideLoading.
        if (AppUtils2.isLoading()) {
            AppUtils2.hideLoading();
        }

        RoleWrapper rv = (RoleWrapper) object;
    }

    @Override
    public void onFailure(String message) {
        if (AppUtils2.isLoading()) {
            AppUtils2.hideLoading();
        }
    }
}
