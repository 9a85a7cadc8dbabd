/*
 * Chooses the tournament screen after a teams request for a role. Each outcome first hides any
 * visible progress indicator, then replaces the current fragment through host.activity, which must
 * be a LandingActivity. An empty team list opens TournamentsTabsFragment, a non-empty one opens
 * TournamentTabsFragment, and a failed request opens TournamentTeamFragment. The role is attached
 * under "RoleWrapper" for the first and third screens.
 */
package app.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import api.models.TeamsResponse;
import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.fragments.tournaments.TournamentTabsFragment;
import com.galnovo.umniah.fragments.tournaments.TournamentTeamFragment;
import com.galnovo.umniah.fragments.tournaments.TournamentsTabsFragment;
import com.galnovo.umniah.models.RoleWrapper;
import com.galnovo.umniah.utilities.AppUtils2;
import listeners.ResponseCallback;

public class RoleCallback implements ResponseCallback {
  public final ImageSliderAdapter host;
  /**
   * Kept only so it can be passed on as a fragment argument.
   */
  public final RoleWrapper role;

  public RoleCallback(ImageSliderAdapter host, RoleWrapper role) {
    this.host = host;
    this.role = role;
  }

  @Override public void onSuccess(Object response, String message) {
    if (AppUtils2.isProgressShowing()== true){
      AppUtils2.hideProgress();
    }
    TeamsResponse teams = (TeamsResponse) response;

    // The response must be a TeamsResponse with non-null data, or this line throws.
    if (teams.getData().isEmpty()) {
      Fragment fragment = new TournamentsTabsFragment();
      Bundle bundle = new Bundle();
      bundle.putSerializable("RoleWrapper", role);
      fragment.setArguments(bundle);
      ((LandingActivity) host.activity).replaceFragment(fragment, "f_umniah_tour", true);
    } else {
      ((LandingActivity) host.activity).replaceFragment(new TournamentTabsFragment(),
          "ViewUmniahTeamFragmentTabs", true);
    }
  }

  @Override public void onFailure(String result) {
    if (AppUtils2.isProgressShowing()== true){
      AppUtils2.hideProgress();
    }
    // A failure is not reported to the user. Instead it opens the team screen with the role
    // attached, under the same tag as the empty-list case.
    Fragment fragment = new TournamentTeamFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("RoleWrapper", role);
    fragment.setArguments(bundle);
    ((LandingActivity) host.activity).replaceFragment(fragment, "f_umniah_tour", true);
  }
}
