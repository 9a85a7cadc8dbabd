/*
 * Click handler for a player's kick button: it asks for confirmation in a two-button alert that
 * names the player's shirt name, and on confirm asks the team screen to remove that player. The
 * position is fixed when PlayersAdapter binds the row.
 */
package app.home;

import android.app.Activity;
import android.view.View;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.TwoButtonAlertHelper;

import team.TeamFragment;
import listeners.ConfirmCallback;

public class PlayerKickListener implements View.OnClickListener {

    public final PlayersAdapter adapter;
    public final int position;

    public PlayerKickListener(PlayersAdapter playersAdapter, int adapterPosition) {
        adapter = playersAdapter;
        position = adapterPosition;
    }

    @Override
    public void onClick(View view) {
        adapter.players.get(position).getUserId();
        // adapter.context must be an Activity for this cast to hold.
        TwoButtonAlertHelper.showTwoButtonAlert((Activity) adapter.context, adapter.context, "",
                adapter.context.getString(R.string.want_delete)
                        + adapter.players.get(position).getShirtName() +
                        adapter.context.getString(R.string.whos_team),
                adapter.context.getString(R.string.agree),
                adapter.context.getString(R.string.cancel),
                new ConfirmCallback() {
                    // Requires adapter.listener to be a TeamFragment; the player and user ids are
                    // stored as strings and parsed here, so a non-numeric id throws
                    // NumberFormatException.
                    @Override
                    public void onConfirm() {
                        ((TeamFragment) adapter.listener).exitTeam(position,
                                Integer.parseInt(adapter.players.get(position).getPlayerId()),
                                Integer.parseInt(adapter.players.get(position).getUserId()), false);
                    }
                });
    }
}
