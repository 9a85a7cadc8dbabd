/*
 * Builds the tournaments screen: a two-tab pager holding TeamFragment and InvitationsFragment with
 * their titles. It then restyles the tab labels with the app typeface, spaces out pages and tabs,
 * and reports the screen title to LandingActivity when that is the host.
 */
package com.galnovo.umniah.fragments.tournaments;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.home.TitledFragmentPagerAdapter;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.AppUtils2;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import klogi.com.RtlViewPager;

import team.InvitationsFragment;
import team.TeamFragment;

public class TournamentTabsFragment extends Fragment {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public ArrayList<String> titles;
    public List<Fragment> fragments;

    public TournamentTabsFragment() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.viewumniahteamtabs, container, false);

        tabLayout = view.findViewById(R.id.tournamentTabs);
        // The layout's tournamentsPager must be an RtlViewPager or this cast throws.
        viewPager = (RtlViewPager) view.findViewById(R.id.tournamentsPager);

        // onCreateView can run again on the same instance, and without clearing the lists the tabs
        // would double. titles and fragments are paired by index.
        titles.clear();
        fragments.clear();



        titles.add(getString(R.string.my_team));
        titles.add(getString(R.string.my_prayers));

        fragments.add(Fragment.instantiate(getActivity(), TeamFragment.class.getName()) );
        fragments.add(Fragment.instantiate(getActivity(), InvitationsFragment.class.getName()) );

        TitledFragmentPagerAdapter titledFragmentPagerAdapter =
                new TitledFragmentPagerAdapter(getActivity(), getChildFragmentManager(), titles, fragments);

        viewPager.setAdapter(titledFragmentPagerAdapter);
        // The limit equals the tab count, so both pages stay alive once created.
        viewPager.setOffscreenPageLimit(titles.size());
        tabLayout.setupWithViewPager(viewPager);

        // Takes the TabLayout's first child as the strip holding one ViewGroup per tab; each tab's
        // TextView children get the typeface.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(AppUtils2.getTypeface(getActivity()));
                }
            }
        }
        // 3 dp converted to pixels for the current screen density.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        viewPager.setPageMargin(margin);
        TabLayout tabLayout = this.tabLayout;
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            // 15 is raw pixels, not dp, so the visible gap changes with density.
            p.setMargins(15, 0, 15, 0);
            tab.requestLayout();
        }

        // Only a LandingActivity host is told the screen's title; other hosts get nothing.
        if(getActivity() instanceof LandingActivity)
            ((LandingActivity) getActivity()).onFragmentOpenedListener(getString(R.string.tournaments));

        return view;
    }
}
