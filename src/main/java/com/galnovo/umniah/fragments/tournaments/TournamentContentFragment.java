/*
 * Shows one tournament's content items as a list and offers a button to add more. The tournament
 * id arrives in the arguments under "param1" and is read in onCreate. onCreateView then inflates
 * the list, wires the add button and requests the first page of content for that id, and
 * ContentResponseCallback sets the adapter when the reply comes back. newInstance keeps the newest
 * instance in a static field.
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

import app.home.TournamentImagesAdapter;
import app.network.callbacks.UserInfoCallback;
import app.util.AppUtils;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.ConnectionManager;
import com.galnovo.umniah.managers.SportsManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.HashMap;

public class TournamentContentFragment extends Fragment {

    /**
     * Set only by newInstance; each call overwrites it with the new fragment.
     */
    public static TournamentContentFragment instance = null;

    public RecyclerView recyclerView;
    public TournamentImagesAdapter adapter;
    public FloatingActionButton addButton;

    /**
     * Stays empty when onCreate finds no arguments; both the request query and the add button's
     * arguments use this value.
     */
    public String tournamentId = "";

    public TournamentContentFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the fragment with the id bundled under "param1", the key onCreate reads it back from.
     */
    public static TournamentContentFragment newInstance(String tournamentId) {
        TournamentContentFragment.instance = new TournamentContentFragment();
        Bundle args = AppUtils.bundleOf("param1", tournamentId);
        TournamentContentFragment.instance.setArguments(args);
        return TournamentContentFragment.instance;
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

        // Opens TournamentContentDetailFragment through LandingActivity and passes the same id
        // under "param1"; the cast expects the host to be a LandingActivity.
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LandingActivity activity = (LandingActivity) getActivity();
                TournamentContentDetailFragment.instance = new TournamentContentDetailFragment();
                TournamentContentDetailFragment.instance.setArguments(AppUtils.bundleOf("param1", tournamentId));
                activity.addFragmentChange(TournamentContentDetailFragment.instance);
            }
        });

        // The request asks for page 1 with 10 items per page and content_type 3, with this
        // tournament's id as the last query value. The reply goes through UserInfoCallback, which
        // receives the manager and ContentResponseCallback.
        SportsManager manager = new SportsManager();
        FragmentActivity activity = getActivity();
        ContentResponseCallback callback = new ContentResponseCallback(this);
        // request URL for this tournament's content
        String url = "https://backend.example/v1/content/index?page=1&per-page=10&content_type=3&tournaments_id=" + tournamentId;
        HashMap<String, String> params = new HashMap<>();
        new ConnectionManager().request(activity, url, params, new UserInfoCallback(manager, callback));

        return rootView;
    }
}
