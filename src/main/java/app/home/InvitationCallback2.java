package app.home;

import listeners.ResponseCallback;

import com.galnovo.umniah.utilities.AppUtils2;

/**
 * Reply handler for the team invitations request. Loading is hidden only if shown. Success empties
 * the adapter's invitations list, and an error leaves it as is.
 */
public class InvitationCallback2 implements ResponseCallback {

    public final MediaMenuAdapter adapter;

    public InvitationCallback2(MediaMenuAdapter mediaMenuAdapter) {
        this.adapter = mediaMenuAdapter;
    }

    @Override
    public void onSuccess(Object response, String msg) {
        if (AppUtils2.isLoadingShown())
            AppUtils2.hideLoading();

        adapter.invitations.clear();
    }

    @Override
    public void onError(String msg) {
        if (AppUtils2.isLoadingShown())
            AppUtils2.hideLoading();
    }

}
