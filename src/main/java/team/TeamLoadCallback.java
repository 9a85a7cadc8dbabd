package team;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.ImageUtils;

import android.widget.Toast;

import java.util.Objects;


import api.models.TeamsResponse;

import listeners.ResponseCallback;

/**
 * Used when the fragment has no arguments. It takes the user's first team, stores its ids on the
 * fragment, then requests the role, details and players.
 */
public class TeamLoadCallback implements ResponseCallback {
    public final TeamFragment fragment;

    public TeamLoadCallback(TeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data, String message) {
        if (AppUtils2.isProgressShowing())
            AppUtils2.hideProgress();

        TeamsResponse response = (TeamsResponse) data;

        // Nothing is loaded when the response holds no team, and only the first is used. The ids are set
        // before the requests below, because those requests read fragment.teamId.
        if (response.getData() == null || response.getData().isEmpty())
            return;
        fragment.teamId = response.getData().get(0).getTeam_id();
        fragment.playerId = response.getData().get(0).getId();

        Objects.requireNonNull(fragment);

        // The role is requested only when the network is connected; otherwise fragment.roleWrapper keeps its
        // current value.
        if (AppUtils2.isNetworkAvailable(fragment.requireActivity())) {
            SportsManager sportsManager = new SportsManager();

            sportsManager.getTeamRole(fragment.requireActivity(),
                    ImageUtils.getUserId(fragment.getActivity()),
                    new RoleCallback(fragment));
        }


        SportsManager sportsManager2 = new SportsManager();
        sportsManager2.getTeam(fragment.requireActivity(),
                fragment.teamId,
                new TeamDetailsCallback(fragment));
        fragment.loadPlayers();
    }

    @Override
    public void onError(String message) {
        if (AppUtils2.isProgressShowing())
            AppUtils2.hideProgress();
        if (fragment.isAdded())
            Toast.makeText(fragment.getActivity(), R.string.error_ocured_please_retry, Toast.LENGTH_SHORT).show();
    }
}
