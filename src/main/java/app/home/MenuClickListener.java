/*
 * Opens a section for a tapped menu row: menu type 0 opens expectations, 2 opens tournaments, and
 * 1 opens polls only when a non-zero USER_ID is stored. Any other type does nothing, and the
 * adapter's context must be a LandingActivity.
 */
package app.home;

import android.view.View;

import app.tournament.TournamentFragment;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.fragments.expectations.ExpectationsFragment;

import poll.PollFragment;

public class MenuClickListener implements View.OnClickListener {

    public final int menuType;
    public final MediaMenuAdapter adapter;

    public MenuClickListener(MediaMenuAdapter adapter, int menuType) {
        this.adapter = adapter;
        this.menuType = menuType;
    }

    @Override
    public void onClick(View v) {
        if (menuType == 1) {
            // A missing or zero USER_ID in the faisaly preferences makes this tap do nothing.
            if (adapter.context.getSharedPreferences("faisaly", 0)
                    .getInt("USER_ID", 0) != 0) {
                ((LandingActivity) adapter.context).replaceFragment(new PollFragment(), "2", true);
            }
        }

        if (menuType == 0)
            ((LandingActivity) adapter.context).replaceFragment(new ExpectationsFragment(), "t_expect", true);


        if (menuType == 2)
            ((LandingActivity) adapter.context).replaceFragment(new TournamentFragment(),
                    "TOURNAMENT_HOME", true);


    }
}
