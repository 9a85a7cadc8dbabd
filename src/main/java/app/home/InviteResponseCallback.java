package app.home;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.ImageUtils;
import com.galnovo.umniah.utilities.InfoDialogHelper;

import listeners.ResponseCallback;

/**
 * Handles the server reply to an accepted or rejected invitation.
 */
public class InviteResponseCallback implements ResponseCallback {

    public final InvitationsAdapter adapter;
    public final int status;
    public final int position;
    private final Object invitation;

    public InviteResponseCallback(InvitationsAdapter adapter, int status, int position) {
        this.adapter = adapter;
        this.status = status;
        this.position = position;
        this.invitation = adapter.invitations.get(position);
    }

    @Override
    public void onResponse(Object data, String url) {
        // An accept (1) fetches the user's team so it can be opened. Any other status removes the
        // row of the invitation.
        if (status == 1) {
            SportsManager sportsManager = new SportsManager();
            sportsManager.getUserTeam(adapter.context,
                    "" + ImageUtils.getSportsId(adapter.context),
                    new TeamCreatedCallback(adapter));
        } else {
            // The row is looked up again by its invitation, since earlier removals may have
            // shifted positions before the reply arrives.
            int index = adapter.invitations.indexOf(invitation);
            if (index >= 0) {
                adapter.invitations.remove(index);
                adapter.notifyItemRemoved(index);
            }
        }
    }

    @Override
    public void onError(String message) {
        // Every error shows the complete_team message, whatever the cause.
        InfoDialogHelper.showInfoDialog(adapter.context, adapter.context.getString(R.string.complete_team));
    }
}
