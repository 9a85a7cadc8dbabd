/*
 * Shows a brief introductory screen for the search-for-star feature. When its join button is
 * tapped, it asks the hosting LandingActivity to swap in SearchForStarCities, passing the tag
 * "BriefSearchForStar". When the view is created, it reports the screen title to a LandingActivity
 * host.
 */
package com.galnovo.umniah.fragments.searchforstar.BriefSearchStar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.searchforstar.searchforstar.SearchForStarCities;

public class BriefSearchForStar extends Fragment {

    public BriefSearchForStar() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.brief_search_for_star, container, false);
        ButterKnife.bind(this, view);

        updateTitle();

        return view;
    }

    /**
     * BriefSearchForStar_ViewBinding attaches this method to the bnJoinUS view, and the cast
     * assumes the host is a LandingActivity.
     */
    @OnClick
    public void JoinUs() {

        ((LandingActivity) getActivity()).replaceFragment(new SearchForStarCities(), "BriefSearchForStar", true);

    }

    private void updateTitle() {

        // Only a LandingActivity host is told the title; any other host gets no title call.
        if (getActivity() instanceof LandingActivity)
            ((LandingActivity) getActivity()).onFragmentOpenedListener(getString(R.string.search_for_star));
    }

}
