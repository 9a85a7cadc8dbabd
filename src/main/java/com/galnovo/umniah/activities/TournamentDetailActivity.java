/*
 * Opens the team standings screen. onCreate sets the title and back button, prepares a vertical
 * list with dividers, flips the progress bar and sends a page-1 request through ConnectionManager.
 * The response goes to a CampaignCallback built from a SportsManager and a
 * TournamentDetailCallback bound to this activity. The teamsById, items, adapter and data fields
 * are not set in onCreate.
 */
package com.galnovo.umniah.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.StandingsAdapter;

import app.network.callbacks.CampaignCallback;

import app.util.AppUtils;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.ConnectionManager;
import com.galnovo.umniah.managers.SportsManager;

import api.models.StatisticsResponse2;
import api.models.TeamInfoResponse;

import java.util.HashMap;
import java.util.List;

public class TournamentDetailActivity extends ParentActivity {

    public HashMap<Integer, TeamInfoResponse.TeamInfo> teamsById;
    public List<StatisticsResponse2.StatisticsData.TeamRecord> items;
    public StandingsAdapter adapter;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;

    /**
     * Flips instead of setting visibility; onCreate calls it once, so the bar shows during the
     * request only if the layout starts it hidden.
     */
    public void toggleProgressBar() {
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public StatisticsResponse2.StatisticsData data;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tournament_detail);
        progressBar = findViewById(R.id.progress_bar);
        getSupportActionBar().hide();
        final TextView titleTextView = findViewById(R.id.screenTitle);
        titleTextView.setText(getString(R.string.sort_team));
        final ImageButton backButton = findViewById(R.id.bck);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back button behaves like the system back press.
                onBackPressed();
            }
        });
        recyclerView = findViewById(R.id.tournamentdetail_list);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        toggleProgressBar();
        SportsManager sportsManager = new SportsManager();
        TournamentDetailCallback callback = new TournamentDetailCallback(this);
        // The only parameter is page=1, so just the first page of teams is requested.
        HashMap params = AppUtils.mapOfPair("page", "1");
        new ConnectionManager().sendRequest(activity, "https://sportsapi.example/v1/team/index", params, new CampaignCallback(sportsManager, callback));
    }
}
