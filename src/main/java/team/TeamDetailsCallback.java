package team;

import com.bumptech.glide.Glide;
import com.galnovo.umniah.models.TeamModel;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.ImageUtils;

import listeners.ResponseCallback;

/**
 * Fills the team's name and logo from the team/view reply, and marks whether the signed-in user
 * created the team: the owner deletes the team instead of leaving it, and may remove players.
 */
public class TeamDetailsCallback implements ResponseCallback {
    public final TeamFragment fragment;

    public TeamDetailsCallback(TeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data, String message) {
        if (AppUtils2.isProgressShowing())
            AppUtils2.hideProgress();
        TeamModel team = (TeamModel) data;
        if (team.isSuccess() && team.getData() != null) {
            fragment.teamNameView.setText(team.getData().name_ar);
            Glide.with(fragment).load(team.getData().logo).into(fragment.uploadImage);
            fragment.isOwner = (ImageUtils.getUserId(fragment.getActivity()) + "").equals(team.getData().created_by);
            fragment.playersAdapter.canKick = fragment.isOwner;
            fragment.playersAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String message) {
        if (AppUtils2.isProgressShowing())
            AppUtils2.hideProgress();
    }
}
