/*
 * Shows one tournament as three tabbed pages and starts loading its games. The tournament id comes
 * from the int argument "param1" and is also copied into the static sharedTournamentId.
 * onCreateView builds a TournamentsPagerAdapter from a TournamentDetailFragment, an
 * OldGamesFragment and an UpcomingMatchesFragment, passes the id to the detail page, binds the
 * tabs, and asks SportsManager for the tournament's games, which a MatchListCallback receives.
 */
package com.galnovo.umniah.fragments.tournaments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.home.TournamentsPagerAdapter;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.SportsManager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import klogi.com.RtlViewPager;

import com.galnovo.umniah.utilities.AppUtils;

public class TournamentInfoFragment extends Fragment {

    /**
     * Static, so it is shared by all instances: 0 until an instance with arguments is created,
     * then overwritten by each such onCreate.
     */
    public static int sharedTournamentId = 0;

    private static final String ARG_PARAM1 = "param1";
    public int tournamentId;
    public int currentTournamentId;
    public TournamentsPagerAdapter pagerAdapter;

    public ViewPager viewPager;
    public TabLayout tabLayout;

    public TournamentInfoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt returns 0 when "param1" is missing from the arguments.
            tournamentId = getArguments().getInt(ARG_PARAM1);
            sharedTournamentId = getArguments().getInt(ARG_PARAM1);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View mainView = inflater.inflate(R.layout.fragment_tournament_info, container, false);
        viewPager = (RtlViewPager) mainView.findViewById(R.id.viewpager);
        tabLayout = (TabLayout) mainView.findViewById(R.id.tabs);

        // Setup the view Pager and the adapter
        pagerAdapter = new TournamentsPagerAdapter(getChildFragmentManager(), new TournamentDetailFragment(), new OldGamesFragment(), new UpcomingMatchesFragment());
        viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every page alive while the user swipes between
        // tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
        // The id goes to the adapter's standingsFragment directly, and also to any
        // TournamentDetailFragment that is already attached to the child fragment manager.
        pagerAdapter.standingsFragment.setTournamentId(tournamentId);
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof TournamentDetailFragment) {
                ((TournamentDetailFragment) child).setTournamentId(tournamentId);
            }
        }
        tabLayout.setupWithViewPager(viewPager);
        AppUtils.setTabMargins(tabLayout);

        this.currentTournamentId = tournamentId;

        // Empty lists handed to MatchListCallback together with this fragment for the games
        // response.
        ArrayList matchesAll = new ArrayList<>();
        ArrayList matchesAllSections = new ArrayList<>();

        Log.e("idAllMatches", "idAllMatches: "+currentTournamentId);

        // getting matches
        SportsManager sportsManager = new SportsManager();
        // The games request uses currentTournamentId, which was set just above from the argument
        // id.
        sportsManager.getGamesByTournament(getActivity(), currentTournamentId, "1", new MatchListCallback(this, matchesAll, matchesAllSections));

        // return view for set up
        return mainView;
    }

}
