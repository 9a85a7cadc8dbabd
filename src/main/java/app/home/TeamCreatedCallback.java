/*
 * Handles the lookup of the user's team that follows an accepted invitation. On success it stores
 * the first entry's id in ImageUtils.selectedIndex and, when that entry has a non-zero team id,
 * opens a TeamFragment for it in the hosting LandingActivity. Otherwise it shows a retry error
 * dialog.
 */
package app.home;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.ImageUtils;
import com.galnovo.umniah.utilities.InfoDialogHelper;

import api.models.TeamsResponse;
import team.TeamFragment;
import listeners.ResponseCallback;

public class TeamCreatedCallback implements ResponseCallback {

    public final InvitationsAdapter owner;

    public TeamCreatedCallback(InvitationsAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public void onResponse(Object data, String url) {
        TeamsResponse teamsResponse = (TeamsResponse) data;
        // Reads get(0), so a successful reply is expected to hold at least one entry.
        if (teamsResponse.isSuccess() && teamsResponse.getStatusCode() == 200) {
            ImageUtils.selectedIndex = teamsResponse.getData().get(0).getId();
            // A team id of 0 only updates selectedIndex; the adapter's context must be a
            // LandingActivity for the replacement.
            if (teamsResponse.getData().get(0).getTeam_id() != 0) {
                ((LandingActivity) owner.context).replaceFragment(TeamFragment.newInstance(teamsResponse.getData().get(0).getTeam_id(), teamsResponse.getData().get(0).getId(), null), "f_umniah_view_team", true);

            }
        } else {
            InfoDialogHelper.showColoredInfoDialog(owner.context, owner.context.getString(R.string.error_ocured_please_retry), 2);
        }
    }

    @Override
    public void onError(String message) {

    }
}
