/*
 * Shows a tournament's player statistics in two lists: a vertical players list and a horizontal
 * stats list backed by TeamStandingsAdapter2. onCreate reads the tournament id from the "param1"
 * argument. onCreateView then builds both lists, picks a team id and, when the network is up, asks
 * SportsManager for the players. The reply goes to a PlayerStatsCallback that holds this fragment.
 */
package com.galnovo.umniah.fragments.tournaments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.bottomNav.UpComingHomeFragment;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.InfoDialogHelper;

import app.home.TeamStandingsAdapter2;
import app.util.AppUtils;
import callbacks.ItemClickListener;
import api.models.StatisticsResponse;

import java.util.ArrayList;
import java.util.List;

public class StatisticsFragment extends Fragment implements ItemClickListener {

    public RecyclerView playersList, statsList;
    /**
     * Static, so every instance shares it, and each onCreate overwrites it with the latest
     * "param1". It is sent as the first id to getSportPlayers.
     */
    public static String tournamentId;
    public static int pageSize = 2;
    public List<StatisticsResponse.PlayerStats> items = new ArrayList<>();
    /**
     * The fragment itself, handed to TeamStandingsAdapter2 so that clicks on stats items come back
     * to this fragment.
     */
    public ItemClickListener callback = this;

    public StatisticsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the fragment to be created with an arguments bundle, since getArguments() is
        // dereferenced without a null check.
        tournamentId = getArguments().getString("param1");
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container,
                                          Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statisc, container, false);
        playersList = view.findViewById(R.id.players);
        playersList.setLayoutManager(new LinearLayoutManager(getActivity()));
        statsList = view.findViewById(R.id.fullRecyclerView);
        // Only the stats list scrolls sideways; the players list above uses the default vertical
        // layout.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        statsList.setLayoutManager(layoutManager);
        TeamStandingsAdapter2 adapter = new TeamStandingsAdapter2(getActivity(), callback);
        statsList.setAdapter(adapter);

        // An empty or "0" shared tournament id falls back to UpComingHomeFragment.tournamentId. For
        // example, a TournamentInfoFragment.sharedTournamentId of 0 sends the default one.
        String teamId = AppUtils.appendIntAndBuild(new StringBuilder(), TournamentInfoFragment.sharedTournamentId, "");
        String appendTeamId;
        if (teamId.equals("") || teamId.equals("0")) {
            appendTeamId = UpComingHomeFragment.tournamentId;
        } else
            appendTeamId = teamId;
        // The request is made only with a connection. Without one, a no-internet dialog is shown
        // and no loading indicator is started.
        if (AppUtils2.isNetworkAvailable(getActivity())) {
            AppUtils2.showLoading(getContext(), getActivity());
            // Passes this fragment to PlayerStatsCallback so the response can reach its lists and
            // fields.
            new SportsManager().getSportPlayers(getActivity(), tournamentId, appendTeamId + "", new PlayerStatsCallback(StatisticsFragment.this));
        } else {
            InfoDialogHelper.showInfoDialog(getActivity(), getString(R.string.no_internet_connection));
        }
        return view;
    }

}
