/*
 * Shows one tournament's standings: a top-three block with images and team names above a list of
 * the remaining teams. onCreate takes the tournament id from the "param1" argument. onCreateView
 * binds every view the reply needs, shows the loader and sends the standings request.
 * StandingsResponseCallback later writes into this fragment's public fields to fill the podium and
 * set the list adapter.
 */
package com.galnovo.umniah.fragments.tournaments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.TournamentResultsAdapter;
import app.network.callbacks.ResultCallback;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.ConnectionManager;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.AppUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import api.models.StandingsResponse;

public class TournamentStandingFragment extends Fragment {

    public static TournamentStandingFragment instance = null;

    public RecyclerView standingList;
    public TournamentResultsAdapter adapter;
    /**
     * Starts as an empty list but is replaced by the reply's list, which the callback trims of the
     * top three before handing it to the adapter.
     */
    public List<StandingsResponse.StandingTeam> standings = new ArrayList<>();

    /**
     * Null until onCreate finds arguments; it is appended to the request query as it stands.
     */
    public String tournamentId;

    /**
     * Written by the callback, so they must be bound in onCreateView before the reply arrives.
     */
    public ImageView firstPlaceImage, secondPlaceImage, thirdPlaceImage;

    /**
     * Hidden by the callback when there is no data or fewer than three teams.
     */
    public RelativeLayout topThreeLayout;

    public TextView firstPlaceText, secondPlaceText, thirdPlaceText;

    public TournamentStandingFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tournamentId = getArguments().getString("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_tournament_standing, container, false);
        standingList = (RecyclerView) rootView.findViewById(R.id.standingRecyclerView);
        // Vertical list for the teams that come after the podium.
        standingList.setLayoutManager(new LinearLayoutManager(getActivity()));

        thirdPlaceText = (TextView) rootView.findViewById(R.id.numberThreeText);
        firstPlaceText = (TextView) rootView.findViewById(R.id.numberOneText);
        secondPlaceText = (TextView) rootView.findViewById(R.id.numberTwoText);

        topThreeLayout = (RelativeLayout) rootView.findViewById(R.id.relative);

        thirdPlaceImage = (ImageView) rootView.findViewById(R.id.numberThreeImg);
        firstPlaceImage = (ImageView) rootView.findViewById(R.id.numberOneImg);
        secondPlaceImage = (ImageView) rootView.findViewById(R.id.numberTwoImg);

        // The reply is routed through ResultCallback, which receives the manager and
        // StandingsResponseCallback.
        SportsManager manager = new SportsManager();
        FragmentActivity activity = getActivity();
        StandingsResponseCallback callback = new StandingsResponseCallback(this);
        // Shown before the request. StandingsResponseCallback hides it on either outcome.
        AppUtils2.showLoading(activity);
        // request URL for this tournament's standings
        String url = "https://backend.example/v1/tournament/tournament-standings?tournamentId=" + tournamentId;
        HashMap<String, String> params = new HashMap<>();
        new ConnectionManager().request(activity, url, params, new ResultCallback(manager, callback));

        return rootView;
    }
}
