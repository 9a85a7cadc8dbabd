/*
 * Opens a screen for a tapped match. An active match opens a WebView fragment. Any other match
 * opens its tab view by id, unless scores are hidden or no LandingActivity listener exists.
 */
package app.home;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.fragments.tournaments.MatchTabsFragment;
import com.galnovo.umniah.models.CustomMatchModel;
import com.galnovo.umniah.utilities.WebView;

public class MatchClickListener implements View.OnClickListener {
   public final CustomMatchListAdapter adapter;
   public final CustomMatchModel match;

   public MatchClickListener(CustomMatchListAdapter adapter, CustomMatchModel match) {
      this.adapter = adapter;
      this.match = match;
   }

   @Override
   public void onClick(View view) {
      // Both branches cast the adapter's context to LandingActivity. If the context is not one,
      // the cast throws, the exception is caught below, and the tap does nothing.
      try {
         Fragment fragment;
         if (this.match.isIs_active()) {
            fragment = new WebView();
            ((LandingActivity)this.adapter.context).replaceFragment(fragment, "WebView", true);
         } else {
            if (!this.adapter.hideScores && adapter.listener != null) {
               fragment = MatchTabsFragment.newInstance(this.match.getId());
               ((LandingActivity)this.adapter.context).replaceFragment(fragment, "F_tour_info", true);
            }
         }
      } catch (Exception e) {
         ;
      }

   }
}
