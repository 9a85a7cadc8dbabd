/*
 * Builds the tournament screen from a list response that reports success with status 200. Each
 * tournament becomes a MatchSection row showing its date range, and the first row's id becomes the
 * selected tournament passed to TournamentPagerAdapter. The progress bar is hidden on that success
 * path and on error, but a response with another status leaves it visible.
 */
package app.callbacks;

import android.view.View;

import com.galnovo.umniah.activities.TournamentActivity;
import com.galnovo.umniah.faisaly.R;

import app.home.TournamentPagerAdapter;
import listeners.ResponseCallback;
import api.models.ListResponse;
import api.models.MatchSection;

/**
 * Turns the tournament list into MatchSection rows, selects the first tournament and shows its
 * pages.
 */
public class TournamentResponseHandler implements ResponseCallback {

    public final TournamentActivity activity;

    public TournamentResponseHandler(TournamentActivity host) {
        this.activity = host;
    }

    @Override
    public void onSuccess(Object response, String message) {
        ListResponse tourResponse = (ListResponse) response;
        if (tourResponse.isSuccess() && tourResponse.getStatusCode() == 200) {
            for (int i = 0; i < tourResponse.getData().size(); i++) {
                String start = tourResponse.getData().get(i).getDate_from();
                String end = tourResponse.getData().get(i).getDate_to();
                String tournamentInfo, substringOne, substringTwo;
                if (start != null && end != null) {
                    // Each bound keeps only the part before its first space, and the two parts are
                    // joined with " / ". If either bound is null, the row shows the not-selected
                    // text instead.
                    substringOne = start.split(" ")[0];
                    substringTwo = end.split(" ")[0];
                    tournamentInfo = substringOne + " / " + substringTwo;
                } else {
                    tournamentInfo = activity.getString(R.string.not_selected);
                }
                String tourDesc = tourResponse.getData().get(i).getDescription_ar();
                String tourImage = tourResponse.getData().get(i).getImage();
                String tourName = tourResponse.getData().get(i).getName_ar();
                int id = tourResponse.getData().get(i).getId();
                activity.items.add(new MatchSection(id, tourImage, tourName, tournamentInfo, tourDesc, tourDesc, tourImage, null, "", i));
                activity.adapter.notifyDataSetChanged();

            }
            activity.progressBar.setVisibility(View.INVISIBLE);

            // Rows from earlier responses are not cleared here, so index 0 is the first row ever
            // added to items, not necessarily the first row of this response.
            if (activity.items != null && !activity.items.isEmpty()) {
                activity.selectedTournament = activity.items.get(0).getId();
                // The pager shows the selected tournament's content, videos and standings.
                activity.viewPager.setAdapter(new TournamentPagerAdapter(activity.getSupportFragmentManager(), activity, String.valueOf(activity.selectedTournament)));
            }
        }
    }

    @Override
    public void onError(String errorMessage) {
        activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
