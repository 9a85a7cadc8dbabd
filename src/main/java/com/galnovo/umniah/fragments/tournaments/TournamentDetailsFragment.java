/*
 * Shows one tournament as tabs. The fragment arguments give a tournament id and a category; the id
 * is reported to a LandingActivity host, and the category goes to a TournamentPagerAdapter that
 * supplies the pages, whose tabs come from a TabLayout bound to the pager.
 */
package com.galnovo.umniah.fragments.tournaments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.home.TournamentPagerAdapter;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.AppUtils;
import com.google.android.material.tabs.TabLayout;

public class TournamentDetailsFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public   static TournamentDetailsFragment instance;

    /**
     * Both stay "" when the fragment has no arguments; with arguments, a missing key makes
     * getString return null.
     */
    public String tournamentId = "";
    public String category = "";

    public ViewPager viewPager;
    public TabLayout tabLayout;


    public TournamentDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tournamentId = getArguments().getString(ARG_PARAM1);
            category = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View mainView = inflater.inflate(R.layout.fragment_tourmanet_details, container, false);

        // Only a LandingActivity host is told about the opened tournament, and it receives the id
        // as a string.
        if (getActivity() instanceof LandingActivity) {
            ((LandingActivity) getActivity()).onFragmentOpenedListener(tournamentId + "");
        }

        tabLayout = mainView.findViewById(R.id.tabsPlayerPage);
        viewPager = mainView.findViewById(R.id.viewpagerPlayerPage);

        // The child fragment manager makes the pages children of this fragment, so their lifecycle
        // follows it.
        TournamentPagerAdapter adapter = new TournamentPagerAdapter(getChildFragmentManager(), getActivity(), category);
        viewPager.setAdapter(adapter);

        // setupWithViewPager builds the tabs from the adapter's pages, so it must come after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        AppUtils.setTabMargins(tabLayout);
        return mainView;
    }



}
