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

    public InviteResponseCallback(InvitationsAdapter adapter, int status, int position) {
        this.adapter = adapter;
        this.status = status;
        this.position = position;
    }

    @Override
    public void onResponse(Object data, String url) {
        // An accept (1) fetches the user's team so it can be opened. Any other status removes the
        // row at position.
        if (status == 1) {
            SportsManager sportsManager = new SportsManager();
            sportsManager.getUserTeam(adapter.context,
                    "" + ImageUtils.getSportsId(adapter.context),
                    new TeamCreatedCallback(adapter));
        } else {
            // position was captured at click time and must still point at the same row when the
            // reply arrives.
            adapter.invitations.remove(position);
            adapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void onError(String message) {
        // Every error shows the complete_team message, whatever the cause.
        InfoDialogHelper.showInfoDialog(adapter.context, adapter.context.getString(R.string.complete_team));
    }
}
