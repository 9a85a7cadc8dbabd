/*
 * Opens tournament details when an active tournament row is tapped. It creates a
 * TournamentDetailsFragment and stores it in the fragment's static instance field. It passes the
 * getNameAr value as param1 and the id as param2, and has LandingActivity replace the current
 * fragment with it.
 */
package app.home;

import android.os.Bundle;
import android.view.View;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.fragments.tournaments.TournamentDetailsFragment;

public class TournamentClickListener implements View.OnClickListener {
    public final TournamentHomeAdapter adapter;
    public final int position;

    public TournamentClickListener(TournamentHomeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // isActive is compared as a string, so any other value, including "true" or none, makes
        // the tap do nothing.
        if ("1".equals(String.valueOf(adapter.items.get(position).getIsActive()))) {
            // The adapter's context must be a LandingActivity for this cast to succeed.
            LandingActivity activity = (LandingActivity) adapter.context;
            String title = adapter.items.get(position).getNameAr(); // Access items from the adapter
            // Appending an empty string turns the id into text, so that it can be stored as a
            // string argument.
            String id = adapter.items.get(position).getId() + "";

            TournamentDetailsFragment.instance = new TournamentDetailsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("param1", title);
            bundle.putString("param2", id);
            TournamentDetailsFragment.instance.setArguments(bundle);
            activity.replaceFragment(TournamentDetailsFragment.instance, "", true);
        }
    }
}
