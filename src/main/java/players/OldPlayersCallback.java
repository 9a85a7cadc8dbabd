/*
 * Builds the former-players list for an OldPlayersFragment from a player-list response. Each
 * readable entry in the response data becomes a PlayerModel and is appended to the fragment's
 * players list. A PlayerListAdapter over that list is then attached to the fragment's recycler,
 * and tapping a row opens PlayerInfoFragment for that player's id through LandingActivity. The
 * callback reads and writes the fragment's public players, context and recycler fields, so those
 * must be set before the response arrives.
 */
package players;

import android.os.Bundle;
import android.view.View;

import app.home.PlayerListAdapter;

import listeners.ResponseCallback;

import com.galnovo.umniah.activities.LandingActivity;

import api.models.PlayerModel;

import app.network.team.PlayerListResponse;

public class OldPlayersCallback implements ResponseCallback {
    public final OldPlayersFragment fragment;

    public OldPlayersCallback(OldPlayersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object ass, String methodName) {
        PlayerListResponse response = (PlayerListResponse) ass;
        try {
            if (response.isSuccess() && response.getStatusCode() == 200) {
                // If any getter throws for an entry, the inner catch skips that entry, so the list
                // only gets entries whose five fields could all be read.
                for (int i = 0; i < response.getData().size(); i++) {
                    try {
                        String name_ar = response.getData().get(i).getName_ar();
                        String position_ar = response.getData().get(i).getPosition_ar();
                        String image = response.getData().get(i).getImage();
                        int number = response.getData().get(i).getNumber();
                        int id = response.getData().get(i).getId();
                        PlayerModel player = new PlayerModel(name_ar, position_ar, image, number, id);


                        fragment.players.add(player);
                    } catch (Exception e) {
                        continue;
                    }
                }
                // players is appended to and never cleared here, so a second successful response
                // adds its entries after those of the first.
                PlayerListAdapter adapter = new PlayerListAdapter(fragment.context, fragment.players);
                fragment.recycler.setAdapter(adapter);

                // position indexes fragment.players, the same list the adapter was built on, so
                // the id sent belongs to the tapped row.
                adapter.clickListener = new PlayerListAdapter.PlayerClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Bundle b = new Bundle();
                        b.putInt("player_id", fragment.players.get(position).getId());
                        PlayerInfoFragment playerInfoFrag = new PlayerInfoFragment();
                        playerInfoFrag.setArguments(b);
                        ((LandingActivity) fragment.context).replaceFragment(playerInfoFrag, "PlayerInfo", true);

                    }
                };
            }
        } catch (Exception e) {
        }
    }

    /**
     * On failure nothing changes: no list is built and no adapter is set.
     */
    @Override
    public void onFailure(String errorMessageFromMethod) {

    }
}
