/*
 * Parses the dashboard reply with Gson from its string form. On response code "0" it hides the
 * progress bar, appends every result row to the shared results list and attaches a new
 * DashboardAdapter over that whole list.
 */
package app.home2;

import android.view.View;

import com.galnovo.umniah.fragments.bottomNav.UserProfileFragment;
import com.galnovo.umniah.models.DashBoardModel;
import com.google.gson.Gson;

import java.util.List;

import app.home.DashboardAdapter;
import listeners.ResponseCallback;

public class DashboardCallback implements ResponseCallback {

    public final UserProfileFragment profileFragment;
    public final List results;

    public DashboardCallback(UserProfileFragment profileFragment, List results) {
        this.profileFragment = profileFragment;
        this.results = results;
    }

    @Override
    public void onSuccess(Object response, String url) {

        // Exceptions are swallowed, and one thrown before the progress bar is hidden leaves the
        // bar showing.
        try {
            DashBoardModel model = new Gson().fromJson(response.toString(), DashBoardModel.class);
            if (model.getResultHeader().getResponseCode().equals("0")) {
                profileFragment.progress_bar.setVisibility(View.INVISIBLE);

                for (int i = 0; i < model.getResult().size(); i++) {
                    results.add(model.getResult().get(i));

                }
                // This checks the shared list, not this reply, so a balance row added earlier
                // still gets an adapter when this reply has no rows. The recycler is made visible
                // only when this reply itself has rows.
                if (results.size() > 0) {
                    DashboardAdapter dashboardAdapter =
                            new DashboardAdapter(profileFragment.getActivity(),
                                    results);
                    profileFragment.dashBoardRecyclerView.setAdapter(dashboardAdapter);

                }
                if (model.getResult().size() > 0) {
                    profileFragment.dashBoardRecyclerView.setVisibility(View.VISIBLE);
                }
            }

        } catch (Exception e) {

        }
    }

    @Override
    public void onError(String message) {
        profileFragment.progress_bar.setVisibility(View.INVISIBLE);

    }

}
