package com.galnovo.umniah.fragments.matchvideos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.home.TitledFragmentPagerAdapter;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.tournaments.VideoTournament;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * Holds tabs and a pager for match videos, bound from the match_and_video layout. Nothing in the
 * program opens it; its arguments are VideoTournament's (param1 = the game id).
 */
public class MatchVideo extends Fragment {

    @BindView(R.id.video_tabs)
    public TabLayout videoTabs;
    @BindView(R.id.video_pager)
    public ViewPager videoPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.match_and_video, container, false);
        ButterKnife.bind(this, view);
        // One tab: the videos of the match that the arguments name (param1).
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<Fragment> pages = new ArrayList<>();
        Fragment videos = new VideoTournament();
        videos.setArguments(getArguments());
        titles.add(getString(R.string.videos));
        pages.add(videos);
        videoPager.setAdapter(new TitledFragmentPagerAdapter(getActivity(), getChildFragmentManager(), titles, pages));
        videoTabs.setupWithViewPager(videoPager);
        return view;
    }

}
