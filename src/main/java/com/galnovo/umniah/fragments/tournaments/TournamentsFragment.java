/*
 * Lists tournaments. onCreateView sets the LandingActivity title, builds a vertical list, shows
 * the progress bar and requests tournaments through SportsManager. TournamentsCallback then fills
 * the adapter and hides the progress bar.
 */
package com.galnovo.umniah.fragments.tournaments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.TournamentAdapter;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.SportsManager;

public class TournamentsFragment extends Fragment {
    public RecyclerView tournamentsList;
    /**
     * Assigned by TournamentsCallback when the response arrives, not in this class.
     */
    public TournamentAdapter adapter;
    public ProgressBar progressBar;

    public TournamentsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container,
                                          Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tournament, container, false);

        if (getActivity() instanceof LandingActivity) {
            ((LandingActivity) getActivity()).onFragmentOpenedListener(getString(R.string.tournments));
        }

        progressBar = view.findViewById(R.id.progress_bar);
        tournamentsList = view.findViewById(R.id.listView);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        tournamentsList.setLayoutManager(mLayoutManager);
        tournamentsList.setHasFixedSize(true);
        progressBar.setVisibility(View.VISIBLE);
        SportsManager sportsManager = new SportsManager();
        // The values 1, 1 and 0 are passed as they stand. The callback writes progressBar,
        // tournamentsList and adapter on this fragment, so the views must be found before this
        // call.
        sportsManager.getTournaments(getActivity(),1,1,0, new TournamentsCallback(TournamentsFragment.this));

        return view;
    }


}
