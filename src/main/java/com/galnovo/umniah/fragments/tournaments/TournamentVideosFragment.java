/*
 * Shows one tournament's videos in a list with a button to add one. onCreate reads the tournament
 * id from "param1". onCreateView inflates the tournament layout, wires the add button to
 * TournamentVideoDetailFragment and requests the first page of videos, passing this fragment to
 * TeamListCallback for the reply.
 */
package com.galnovo.umniah.fragments.tournaments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.VideoAdapter2;
import app.network.callbacks.UserDetailsCallback;
import app.util.AppUtils;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.ConnectionManager;
import com.galnovo.umniah.managers.SportsManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.HashMap;

public class TournamentVideosFragment extends Fragment {

    public static TournamentVideosFragment instance = null;

    public RecyclerView recyclerView;
    public VideoAdapter2 adapter;
    public FloatingActionButton addButton;

    /**
     * Stays empty unless onCreate finds arguments; both the request and the add button use it.
     */
    public String tournamentId = "";

    public TournamentVideosFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tournamentId = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_home_tournament, container, false);
        addButton = (FloatingActionButton) rootView.findViewById(R.id.floatingActionButton);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Stores the new detail fragment in its static instance field, with the tournament id
        // under "param1", before handing it to LandingActivity.
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LandingActivity activity = (LandingActivity) getActivity();
                TournamentVideoDetailFragment.instance = new TournamentVideoDetailFragment();
                TournamentVideoDetailFragment.instance.setArguments(AppUtils.bundleOf("param1", tournamentId));
                activity.addFragmentChange(TournamentVideoDetailFragment.instance);
            }
        });


        // The request asks for page 1 with 10 per page, content_type 2 and this tournament's id;
        // UserDetailsCallback receives the manager and TeamListCallback.
        SportsManager manager = new SportsManager();
        FragmentActivity activity = getActivity();
        TeamListCallback callback = new TeamListCallback(this);
        // request URL for this tournament's videos
        String url = "https://backend.example/v1/content/index?page=1&per-page=10&content_type=2&tournaments_id=" + tournamentId;
        HashMap<String, String> params = new HashMap<>();
        new ConnectionManager().request(activity, url, params, new UserDetailsCallback(manager, callback));



        return rootView;
    }
}
