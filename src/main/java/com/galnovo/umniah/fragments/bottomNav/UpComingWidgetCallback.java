/*
 * Receives the latest-match response for UpComingHomeFragment's header widget and copies its
 * fields into the fragment's string fields. It then shows them in the bound views, loads the logos
 * with Glide, and makes the widget open the match tabs on click. It keeps only a reference to the
 * fragment, so the fragment's views must already be bound when a response arrives.
 */
package com.galnovo.umniah.fragments.bottomNav;

import android.util.Log;
import android.view.View;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.fragments.tournaments.MatchTabsFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import listeners.ResponseCallback;
import app.model.match.MatchesResponse;

public class UpComingWidgetCallback implements ResponseCallback {
  public final UpComingHomeFragment fragment;

  public UpComingWidgetCallback(UpComingHomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(Object response, String message) {

    // The cast sits outside the try, so a response of another type throws from here instead of
    // being logged.
    final MatchesResponse as2 = (MatchesResponse) response;

    // A response that is not successful leaves the widget unchanged and reports nothing.
    if (as2.isSuccess()) {

      // Missing data or a detached fragment is caught before anything is filled. Any other
      // exception in this block is logged and stops the filling partway.
      try {
        // Removing the midnight time text leaves the date with a trailing space, so "D 00:00:00"
        // becomes "D "; any other time is kept as sent.
        final String matchDate = as2.getData().getWidgetLatestMatches().getMatchDate().replaceAll("00:00:00", "");
        final RequestManager glide = Glide.with(fragment.getActivity());
        fragment.matchTitle = as2.getData().getWidgetLatestMatches().getMatchTitle();
        fragment.homeTeamName = as2.getData().getWidgetLatestMatches().getHomeTeamName();
        fragment.logoHomeTeam = as2.getData().getWidgetLatestMatches().getLogoHomeTeam();
        fragment.logoAwayTeam = as2.getData().getWidgetLatestMatches().getLogoAwayTeam();
        fragment.awayTeamName = as2.getData().getWidgetLatestMatches().getAwayTeamName();
        fragment.homeTeamScore = as2.getData().getWidgetLatestMatches().getHomeTeamScore();
        fragment.awayTeamScore = as2.getData().getWidgetLatestMatches().getAwayTeamScore();

        fragment.prevMatchTitle.setText(fragment.matchTitle);
        fragment.prevMatchDate.setText(matchDate);

        glide.load(fragment.logoHomeTeam).apply(new RequestOptions()).into(fragment.PrevLogoTeamHome);
        glide.load(fragment.logoAwayTeam).apply(new RequestOptions()).into(fragment.prevLogoTeamAway);
        fragment.tvPrevTeamNameHome.setText(fragment.homeTeamName);
        fragment.tvprevTeamNameaway.setText(fragment.awayTeamName);

        fragment.tvprevTeamScoreaway.setText(fragment.awayTeamScore);
        fragment.tvprevTeamScoreHome.setText(fragment.homeTeamScore);

        // The response is read again at click time. The tournament id is stored in the static
        // field before the match tabs replace the current fragment, and the host activity must be
        // a LandingActivity.
        fragment.matchDetail.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            UpComingHomeFragment.tournamentId = String.valueOf(as2.getData().getWidgetLatestMatches().getTournament_id());
            ((LandingActivity) fragment.getActivity()).replaceFragment(MatchTabsFragment.newInstance(String.valueOf(as2.getData().getWidgetLatestMatches().getMatchID())), "F_tour_info", true);
          }
        });

      } catch (Exception e) {
        Log.e("UpComingWidgetCallback", "Failed to fill latest-match widget", e);
      }

    }

  }

  /**
   * Errors only print to standard output; the widget keeps its earlier contents.
   */
  @Override
  public void onError(String errorMessage) {

    System.out.print("Widget APi Error" + errorMessage);
  }
}
