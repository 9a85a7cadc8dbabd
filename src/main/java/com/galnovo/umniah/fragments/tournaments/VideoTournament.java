/*
 * Shows a game's videos in a one-column grid. When the view is created, ButterKnife binds the
 * RecyclerView and a request for the game's view data is sent with the game id as the "id"
 * parameter. VideoResponseCallback handles the reply, wrapped in ProfileSummaryCallback.
 */
package com.galnovo.umniah.fragments.tournaments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.VideoAdapter;
import app.network.callbacks.ProfileSummaryCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.ConnectionManager;
import com.galnovo.umniah.managers.SportsManager;

import java.util.HashMap;

public class VideoTournament extends Fragment {
    public VideoAdapter adapter;
    @BindView(R.id.rvVideotournament)
    public RecyclerView rvVideotournament;
    /**
     * Static, so every instance shares this value. It is sent as the "id" parameter when the
     * arguments name no game.
     */
    public static String defaultGameId="0";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
    }

    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.video_tournament, container, false);
        // Must run before rvVideotournament is used on the next line. Before this the field is
        // null.
        ButterKnife.bind(this, rootView);

        // A span count of 1 puts one video per row.
        rvVideotournament.setLayoutManager(new GridLayoutManager(getActivity(),1));
        SportsManager sportsManager = new SportsManager();
        FragmentActivity activity = requireActivity();
        // The game given in the arguments (param1); the shared value only when none is given.
        String gameId = getArguments() != null ? getArguments().getString("param1", defaultGameId) : defaultGameId;
        VideoResponseCallback videoCallback = new VideoResponseCallback(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("id", gameId);
        new ConnectionManager().requestData(activity, "https://api.example/v1/game/view", params,
                new ProfileSummaryCallback(sportsManager, videoCallback));

        return rootView;
    }

}
