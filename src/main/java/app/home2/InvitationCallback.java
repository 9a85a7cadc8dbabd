package app.home2;

import com.galnovo.umniah.models.InvitationWrapper;
import com.galnovo.umniah.utilities.AppUtils2;

import listeners.ResponseCallback;

public class InvitationCallback implements ResponseCallback {
    public InvitationCallback(InterActionFragment fragment) {}

    /**
     * Clears the progress indicator on success and on error alike. The result cast throws
     * ClassCastException for anything but InvitationWrapper.
     */
    @Override
    public void onSuccess(Object result, String message) {
        if (AppUtils2.isProgressShowing()) {
            AppUtils2.hideProgress();
        }
        InvitationWrapper invites = (InvitationWrapper) result;
    }
    @Override
    public void onError(String error) {
        if (AppUtils2.isProgressShowing()) {
            AppUtils2.hideProgress();
        }
    }
}
