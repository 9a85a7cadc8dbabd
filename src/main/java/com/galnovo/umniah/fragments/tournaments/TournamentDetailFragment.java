/*
 * Shows one tournament's team standings table. The host calls setTournamentId before the view
 * exists. onCreateView sets up the list and calls loadStatistics with that id. loadStatistics
 * posts the id to the statistics endpoint through OfferCallback. On success, the callback puts the
 * returned standings into a new TeamStandingsAdapter and switches between the table header and the
 * empty-result text.
 */
package com.galnovo.umniah.fragments.tournaments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.TeamStandingsAdapter;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.SportsManager;

import app.network.callbacks.OfferCallback;
import app.util.AppUtils;
import listeners.ResponseCallback;
import api.models.TeamStatsResponse;

import java.util.HashMap;
import java.util.List;

public class TournamentDetailFragment extends Fragment {
    public final String TAG = TournamentDetailFragment.class.getSimpleName();
    public RecyclerView list;
    public List<TeamStatsResponse.TeamStatsData.TeamStanding> statistics;
    public TeamStandingsAdapter adapter;
    public TextView emptyText;
    public LinearLayout headerLayout;
    /**
     * Defaults to 0 when setTournamentId is never called, and 0 is then what gets requested.
     */
    public int tournamentId;

    /**
     * Set by the host before the view is created; onCreateView loads this tournament's table.
     */
    public void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
    }

    public void loadStatistics(int tourId) {
        Log.d(TAG, "Calling api with id " + tourId);
        SportsManager sportManager = new SportsManager();
        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public void onSuccess(Object response, String message) {
                Log.d(TAG, "inside tournament detail list");
                // Clearing the adapter first means each successful response builds and sets a
                // fresh TeamStandingsAdapter.
                adapter = null;
                if (null != response) {
                    Log.d(TAG, "Team detail list");
                    statistics = ((TeamStatsResponse) response).statistics;

                    if (adapter == null) {
                        adapter = new TeamStandingsAdapter(getContext(), statistics);
                        list.setAdapter(adapter);
                    } else
                        adapter.notifyDataSetChanged();
                    // A null or empty list shows the empty text and hides the header. A non-empty
                    // list only hides the empty text and leaves the header as it was.
                    if (null == statistics || statistics.size() == 0) {
                        emptyText.setVisibility(View.VISIBLE);
                        headerLayout.setVisibility(View.GONE);
                    } else {
                        emptyText.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // A null response also hides the empty text, which leaves the list with no
                    // adapter.
                    emptyText.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onError(String message) {
                // Errors are only logged; the list and the empty text stay unchanged.
                Log.d(TAG, "Error " + message);

            }
        };

        HashMap<String, String> data = new HashMap<>();
        // The id goes into data under the "id" key, and data is then loaded with an OfferCallback
        // that wraps responseCallback.
        AppUtils.putAndCreateConnection(tourId, "", data, "id")
                .load(getActivity(), "https://api.contenthub.example/v1/tournament/statistics", data, new OfferCallback(sportManager, responseCallback));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tournament_detail, container, false);
        super.onCreate(savedInstanceState);
        emptyText = view.findViewById(R.id.noResultText);
        list = view.findViewById(R.id.tournamentdetail_list);
        headerLayout = view.findViewById(R.id.llTableHeader);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        list.setLayoutManager(layoutManager);
        list.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        list.setItemAnimator(new DefaultItemAnimator());
        // The table reloads each time the view is created, using whatever id was set most
        // recently.
        loadStatistics(tournamentId);
        return view;

    }

}
