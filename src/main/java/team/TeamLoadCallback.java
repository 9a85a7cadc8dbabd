package team;

import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.ImageUtils;

import java.util.Objects;

import kotlin.reflect.p_2;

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

        // The response must hold at least one team, and only the first is used. The ids are set
        // before the requests below, because those requests read fragment.teamId.
        fragment.teamId = response.getData().get(0).getTeam_id();
        fragment.playerId = response.getData().get(0).getId();

        Objects.requireNonNull(fragment);

        // The role is requested only when p_2.x() holds; otherwise fragment.roleWrapper keeps its
        // current value.
        if (p_2.x()) {
            SportsManager sportsManager = new SportsManager();

            sportsManager.getUserRole(fragment.requireActivity(),
                    ImageUtils.getUserId(fragment.getActivity()),
                    new RoleCallback(fragment));
        }


        SportsManager sportsManager2 = new SportsManager();
        sportsManager2.getTeamDetails(fragment.requireActivity(),
                fragment.teamId,
                new TeamDetailsCallback(fragment));
        fragment.loadPlayers();
    }

    @Override
    public void onError(String message) {

    }
}
