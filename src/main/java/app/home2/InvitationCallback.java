package app.home2;

import com.galnovo.umniah.models.InvitationWrapper;
import com.galnovo.umniah.utilities.AppUtils2;

import app.prefs.AppPreferences;

import listeners.ResponseCallback;

public class InvitationCallback implements ResponseCallback {
    public final InterActionFragment fragment;

    public InvitationCallback(InterActionFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Clears the progress indicator on success and on error alike. The result cast throws
     * ClassCastException for anything but InvitationWrapper. The number of pending invitations is
     * stored as INVITATIONS_COUNT, which the menu's badge and the team screens read.
     */
    @Override
    public void onSuccess(Object result, String message) {
        if (AppUtils2.isProgressShowing()) {
            AppUtils2.hideProgress();
        }
        InvitationWrapper invites = (InvitationWrapper) result;
        AppPreferences.putInt("INVITATIONS_COUNT", invites.getData() == null ? 0 : invites.getData().size());
        fragment.recyclerView.getAdapter().notifyDataSetChanged();
    }
    @Override
    public void onError(String error) {
        if (AppUtils2.isProgressShowing()) {
            AppUtils2.hideProgress();
        }
    }
}
