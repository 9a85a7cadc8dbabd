package app.home;

import listeners.ResponseCallback;

import com.galnovo.umniah.models.InvitationWrapper;
import com.galnovo.umniah.utilities.AppUtils2;

import app.prefs.AppPreferences;

/**
 * Reply handler for the team invitations request. Loading is hidden only if shown. Success refills
 * the adapter's invitations list and stores their number as INVITATIONS_COUNT; an error leaves
 * both as they are.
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
        InvitationWrapper invites = (InvitationWrapper) response;
        if (invites.getData() != null)
            adapter.invitations.addAll(invites.getData());
        AppPreferences.putInt("INVITATIONS_COUNT", adapter.invitations.size());
    }

    @Override
    public void onError(String msg) {
        if (AppUtils2.isLoadingShown())
            AppUtils2.hideLoading();
    }

}
