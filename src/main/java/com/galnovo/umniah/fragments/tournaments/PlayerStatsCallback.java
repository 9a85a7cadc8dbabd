/*
 * Fills the statistics fragment's player list from a statistics reply. On a 200 status it rebuilds
 * items as a header row followed by one row per player name and number, and installs a
 * PlayerStatsAdapter if any player came back. It then hides the loader.
 */
package com.galnovo.umniah.fragments.tournaments;

import app.home.PlayerStatsAdapter;

import api.models.StatisticsResponse;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.AppUtils2;

import java.util.ArrayList;

import listeners.ResponseCallback;

public class PlayerStatsCallback implements ResponseCallback {

    public final StatisticsFragment fragment;

    public PlayerStatsCallback(final StatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response, String message) {
        StatisticsResponse statisticsResponse = (StatisticsResponse) response;
        try {
            if (statisticsResponse.getStatusCode() == 200) {
                // items is replaced only on a 200 reply, so any other reply keeps the previous
                // list.
                fragment.items = new ArrayList<>();

                StatisticsResponse.PlayerStats teamStats = new StatisticsResponse.PlayerStats();
                teamStats.setPlayerName(fragment.getString(R.string.player_name));
                // Row 0 is a header built from the player_name string, and each player i lands at
                // index i + 1.
                teamStats.setPlayerNumber(1);
                fragment.items.add(0, teamStats);


                for (int i = 0; i < statisticsResponse.getData().getStatictics().size(); i++) {
                    StatisticsResponse.PlayerStats playerStats = new StatisticsResponse.PlayerStats();
                    playerStats.setPlayerName(statisticsResponse.getData().getStatictics().get(i).getPlayerName());
                    playerStats.setPlayerNumber(statisticsResponse.getData().getStatictics().get(i).getPlayerNumber());
                    fragment.items.add(i + 1, playerStats);
                }

                // More than one row means at least one player beyond the header; otherwise the
                // current adapter stays in place.
                if (fragment.items.size() > 1) {
                    PlayerStatsAdapter playerStatsAdapter =
                            new PlayerStatsAdapter(fragment.items);
                    fragment.playersList.setAdapter(playerStatsAdapter);
                }
            }
        } catch (Exception ignored) {
        }

        // Runs after the try, so the loader is hidden even when reading the reply throws.
        if(AppUtils2.isLoaderShowing())
            AppUtils2.hideLoader();
    }

    @Override
    public void onError(String message) {
        if(AppUtils2.isLoaderShowing())
            AppUtils2.hideLoader();
    }
}
