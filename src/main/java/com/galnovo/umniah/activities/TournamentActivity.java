/*
 * Shows a horizontal list of tournaments loaded once through SportsManager.getTournaments, with
 * TournamentResponseHandler receiving the result. Below it, a tabbed pager shows the selected
 * tournament's pages. MatchesAdapter reports clicks through onTornementClicked, which replaces the
 * pager's adapter with a new TournamentPagerAdapter keyed by the tournament id as text.
 */
package com.galnovo.umniah.activities;

import app.callbacks.TournamentResponseHandler;
import app.home.MatchesAdapter;
import app.home.TournamentPagerAdapter;
import listeners.EndlessScrollListener;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.SportsManager;
import com.google.android.material.tabs.TabLayout;

import api.models.MatchSection;

import java.util.ArrayList;
import java.util.List;

public class TournamentActivity extends ParentActivity implements MatchesAdapter.OnTournamentClickListener {

	public RecyclerView recyclerView;
	public MatchesAdapter adapter;
	public List<MatchSection> items = new ArrayList<>();
	/**
	 * Starts at 0, so a click on a tournament whose id is 0 counts as already selected and does
	 * nothing.
	 */
	public int selectedTournament;
	public ViewPager viewPager;
	public TabLayout tabLayout;
	public ProgressBar progressBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tournament);
		getSupportActionBar().hide();

		progressBar = findViewById(R.id.progress_bar);
		getIntent().getBooleanExtra(getString(R.string.tournament_intent), false);
		recyclerView = findViewById(R.id.listView);
		adapter = new MatchesAdapter(this, items, this);
		recyclerView.setAdapter(adapter);
		final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
		recyclerView.setLayoutManager(layoutManager);
		// onLoadMore returns false and sends no request, so scrolling to the end adds nothing to
		// items.
		final EndlessScrollListener endlessScrollListener = new EndlessScrollListener(layoutManager) {
			@Override
			public boolean onLoadMore(int page, int totalItemsCount, RecyclerView view) {
				return false;
			}
		};
		recyclerView.addOnScrollListener(endlessScrollListener);
		progressBar.setVisibility(View.VISIBLE);
		new SportsManager().getTournaments(this, 1, 1, 0, new TournamentResponseHandler(TournamentActivity.this));
		viewPager = findViewById(R.id.viewpager);
		tabLayout = findViewById(R.id.tabs);
		// The tabs follow the pager's adapter, so they reflect whatever adapter onTornementClicked
		// last set; before that the pager has no adapter.
		tabLayout.setupWithViewPager(viewPager);
		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

			@Override
			public void onTabSelected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}

		});
	}

	@Override
	public void onTornementClicked(int id) {
		// Only a different id is acted on. Clicking the already selected tournament does nothing;
		// another one gets the pager's pages, as the first one does when the list arrives.
		if (selectedTournament != id) {
			// For example, with 0 selected, clicking 7 stores 7 and builds a pager for "7";
			// clicking 7 again changes nothing.
			selectedTournament = id;
			selectedTournament = id;
			viewPager.setAdapter(new TournamentPagerAdapter(getSupportFragmentManager(), this, String.valueOf(selectedTournament)));
		}
	}
}
