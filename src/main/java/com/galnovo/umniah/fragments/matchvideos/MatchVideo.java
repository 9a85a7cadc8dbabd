package com.galnovo.umniah.fragments.matchvideos;

import android.database.DataSetObservable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.tournaments.VideoTournament;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * Holds tabs and a pager for match videos, bound from the match_and_video layout.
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
        // The inflated view is only handed to ButterKnife, which sets videoTabs and videoPager
        // from it.
        ButterKnife.bind(this, inflater.inflate(R.layout.match_and_video, container, false));
        getChildFragmentManager();
        new DataSetObservable();
        new ArrayList<>();
        new ArrayList<>();
        new VideoTournament();
        throw null;
    }

}
