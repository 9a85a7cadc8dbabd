/*
 * Rebuilds the player list the same way PlayerStatsCallback does, but never touches the loader. It
 * also differs in two ways: items is emptied before the status check, and the adapter is installed
 * even when no players came back.
 */
package com.galnovo.umniah.fragments.tournaments;

import app.home.PlayerStatsAdapter;

import api.models.StatisticsResponse;

import com.galnovo.umniah.faisaly.R;

import java.util.ArrayList;

import listeners.ResponseCallback;

public class PlayerStatsSilentCallback implements ResponseCallback {

    public final StatisticsFragment fragment;

    public PlayerStatsSilentCallback(final StatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response, String message) {
        try {
            // Because items is emptied before the status check, a non-200 reply leaves it empty
            // while the list keeps its old adapter.
            fragment.items = new ArrayList<>();
            StatisticsResponse statisticsResponse = (StatisticsResponse) response;
            if (statisticsResponse.getStatusCode() == 200) {

                StatisticsResponse.PlayerStats teamStats = new StatisticsResponse.PlayerStats();
                teamStats.setPlayerName(fragment.getString(R.string.player_name));
                teamStats.setPlayerNumber(1);
                fragment.items.add(0, teamStats);

                for (int i = 0; i < statisticsResponse.getData().getStatictics().size(); i++) {
                    StatisticsResponse.PlayerStats playerStats = new StatisticsResponse.PlayerStats();
                    playerStats.setPlayerName(statisticsResponse.getData().getStatictics().get(i).getPlayerName());
                    playerStats.setPlayerNumber(statisticsResponse.getData().getStatictics().get(i).getPlayerNumber());
                    fragment.items.add(i + 1, playerStats);
                }

                // Installed even when the reply has no players, leaving only the header row.
                PlayerStatsAdapter playerStatsAdapter = new PlayerStatsAdapter(fragment.items);
                fragment.playersList.setAdapter(playerStatsAdapter);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Errors leave items and the list unchanged.
     */
    @Override
    public void onError(String message) {
    }
}
