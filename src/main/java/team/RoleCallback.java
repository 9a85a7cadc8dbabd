/*
 * Handles the response to the team-role request made for a TeamFragment. Both outcomes hide any
 * progress indicator that is showing. On success the data is cast to RoleWrapper and stored on the
 * fragment, where the invite button reads it to decide whether inviting is allowed.
 */
package team;

import com.galnovo.umniah.models.RoleWrapper;
import com.galnovo.umniah.utilities.AppUtils2;

import listeners.ResponseCallback;
import app.prefs.AppPreferences;

public class RoleCallback implements ResponseCallback {
    public final TeamFragment fragment;

    public RoleCallback(TeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data, String message) {
        if (AppUtils2.isProgressShowing())
            AppUtils2.hideProgress();

        // The stored count is read but not used
        AppPreferences.getInt("INVITATIONS_COUNT", 0);

        RoleWrapper roleWrapper = (RoleWrapper) data;
        fragment.roleWrapper = roleWrapper;
    }

    @Override
    public void onError(String message) {
        if (AppUtils2.isProgressShowing())
            AppUtils2.hideProgress();

    }
}
