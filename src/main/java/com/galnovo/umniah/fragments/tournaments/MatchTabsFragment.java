/*
 * Hosts the match screen's four tabs in an RTL-capable view pager and passes the game reference,
 * received as param1, on to each page's own arguments. The pager adapter builds a fresh child
 * fragment per position from param1. The tab layout is bound to the pager, so tab titles come from
 * getPageTitle. newInstance stores param1 in the arguments that onCreate reads back, so a fragment
 * built with the empty constructor alone has a null param1 and passes null to every page.
 */
package com.galnovo.umniah.fragments.tournaments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.AppUtils;
import com.google.android.material.tabs.TabLayout;

import klogi.com.RtlViewPager;

import matchstats.MatchStatsFragment;

public class MatchTabsFragment extends Fragment {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public String param1;

    /**
     * The empty constructor is required so the framework can recreate the fragment; state comes
     * back through the arguments.
     */
    public MatchTabsFragment() {
    }

    public static MatchTabsFragment newInstance(String param1) {
        MatchTabsFragment fragment = new MatchTabsFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments survive recreation, so param1 is read from them here rather than kept from
        // newInstance.
        if (this.getArguments() != null) {
            this.param1 = this.getArguments().getString("param1");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_match_information, container, false);
        // The layout's mViewpager must be an RtlViewPager or this cast throws.
        this.viewPager = (RtlViewPager) rootView.findViewById(R.id.mViewpager);
        this.tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
        // Keeps two pages on each side of the current one alive, so from the summary tab both
        // stats pages are already built.
        this.viewPager.setOffscreenPageLimit(2);
        // Tab order is 0 summary, 1 match stats, 2 player stats, 3 videos. getCount, getPageTitle
        // and getItem must agree on it.
        this.viewPager.setAdapter(new FragmentPagerAdapter(this.getChildFragmentManager()) {
            @Override
            public int getCount() {
                // This must match the positions handled in getPageTitle and getItem. Any position
                // not listed there falls into the player-stats branch.
                return 4;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                if (position == 0) {
                    return MatchTabsFragment.this.getString(R.string.suammary);
                } else if (position == 1) {
                    return MatchTabsFragment.this.getString(R.string.match_stats);
                } else {
                    return position == 3 ? MatchTabsFragment.this.getString(R.string.videos) : MatchTabsFragment.this.getString(R.string.player_stats);
                }
            }

            @Override
            public Fragment getItem(int position) {
                // Read each time a page is created, so every page receives the same game
                // reference.
                String gameParam = MatchTabsFragment.this.param1;
                if (position == 0) {
                    Fragment fragment = new MatchDetailsFragment();
                    Bundle args = new Bundle();
                    args.putString("param1", gameParam);
                    fragment.setArguments(args);
                    return fragment;
                } else if (position == 1) {
                    Fragment fragment = new MatchStatsFragment();
                    Bundle args = new Bundle();
                    args.putString("param1", gameParam);
                    fragment.setArguments(args);
                    return fragment;
                } else if (position == 3) {
                    Fragment fragment = new VideoTournament();
                    Bundle args = new Bundle();
                    args.putString("param1", gameParam);
                    fragment.setArguments(args);
                    // The video page reads its game from param1; the static field is its fallback.
                    VideoTournament.defaultGameId = gameParam;
                    return fragment;
                } else {
                    Fragment fragment = new StatisticsFragment();
                    Bundle args = new Bundle();
                    args.putString("param1", gameParam);
                    fragment.setArguments(args);
                    return fragment;
                }
            }
        });
        this.tabLayout.setupWithViewPager(this.viewPager);
        // Moves the pager to the selected tab's index, which lines up with the adapter positions.
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                MatchTabsFragment.this.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Runs after setupWithViewPager has created the tabs from the adapter's titles.
        AppUtils.setTabMargins(this.tabLayout);
        return rootView;
    }
}
