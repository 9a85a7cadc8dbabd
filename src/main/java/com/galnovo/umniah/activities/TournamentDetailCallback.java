/*
 * Loads a tournament's standings in two chained requests. The first response, handled by
 * onSuccess, supplies team data that is stored on the activity. Only then is the statistics
 * request posted, for the tournament id from the launching intent. Its inner callback joins the
 * teams into the statistics, shows them through a StandingsAdapter on the activity's recycler
 * view, shows a no-data dialog when the list is empty, and flips the progress bar.
 */
package com.galnovo.umniah.activities;

import android.app.Activity;

import app.home.StandingsAdapter;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.InfoDialogHelper;

import java.util.HashMap;

import app.network.callbacks.StatusCallback2;

import api.models.StatisticsResponse2;
import api.models.TeamInfoResponse;
import listeners.ResponseCallback;
import app.util.AppUtils;

public class TournamentDetailCallback implements ResponseCallback
{
    public final TournamentDetailActivity activity;

    public TournamentDetailCallback (TournamentDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess (Object response, String message)
    {
        TeamInfoResponse teamResponse = (TeamInfoResponse) response;
        activity.teamsById = teamResponse.getTeamData();

        SportsManager sportsManager = new SportsManager();
        Activity hostActivity = activity.activity;
        // Read from the intent extras under the key id; it becomes the tournament_id form field of
        // the statistics request.
        int tournamentId = activity.getIntent().getExtras().getInt("id");
        ResponseCallback statisticsCallback = new ResponseCallback() {
            @Override
            public void onSuccess(Object response, String message) {
                // Because adapter is cleared first, the null check below builds and attaches a new
                // StandingsAdapter on each response.
                activity.adapter = null;
                // A null response leaves the progress bar untouched, since toggleProgressBar is
                // only called inside this branch.
                if (response != null)
                {
                    StatisticsResponse2 statisticsResponse = (StatisticsResponse2) response;
                    activity.data = statisticsResponse.data;
                    // Joins the team data from the first request into the statistics before they
                    // reach the adapter.
                    activity.data.setTeamData(activity.teamsById);

                    activity.items = activity.data.statistics;

                    if(activity.adapter == null)
                    {
                        activity.adapter = new StandingsAdapter(activity, activity.items);
                        activity.recyclerView.setAdapter(activity.adapter);
                    }
                    else
                        activity.adapter.notifyDataSetChanged();

                    // An empty statistics list still gets an adapter; the dialog is shown on top
                    // of the empty view.
                    if(activity.adapter.getItemCount() == 0)
                        InfoDialogHelper.showInfoDialog(activity, activity.getString(R.string.no_data_found));

                    activity.toggleProgressBar();
                }
            }

            @Override
            public void onError(String errorMessage) {
                activity.toggleProgressBar();
            }
        };

        HashMap<String, String> params = new HashMap<>();
        AppUtils.putAndCreateConnection(tournamentId, "", params, "tournament_id")
                .postForm(hostActivity, "https://sportsapi.example/v1/tournament/statistics", params, new StatusCallback2(sportsManager, statisticsCallback));
    }

    @Override
    public void onError(String errorMessage)
    {
        // If the team request fails, the statistics request is never sent and the progress bar is
        // flipped once here.
        activity.toggleProgressBar();
    }
}
