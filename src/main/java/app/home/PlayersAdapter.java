/*
 * Shows a team's players as shirt rows with number and shirt name. When canKick is set, each row
 * other than the current user's own gets a visible kick button wired to a PlayerKickListener. That
 * listener reads players, context and listener back from this adapter to confirm and perform the
 * removal.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.faisaly.R;

import api.models.PlayerProfile;

import java.util.List;

public class PlayersAdapter extends RecyclerView.Adapter {
    public class PlayerViewHolder extends RecyclerView.ViewHolder {
        public TextView kickButton;
        public TextView nameText;
        public TextView numberText;


        public PlayerViewHolder(View itemView) {
            super(itemView);
            kickButton = (TextView) itemView.findViewById(R.id.kickPlayer);
            nameText = (TextView) itemView.findViewById(R.id.tvPlayer);
            numberText = (TextView) itemView.findViewById(R.id.tvNumber);
        }
    }

    /**
     * Declares no methods; PlayerKickListener casts the instance to TeamFragment to call exitTeam.
     */
    public interface PlayerActionListener {
    }

    public List<PlayerProfile> players;
    public boolean canKick;
    public int currentUserId;
    public Context context;
    public PlayerActionListener listener;

    public PlayersAdapter(List<PlayerProfile> players,
                          boolean canKick,
                          int currentUserId,
                          Context context,
                          int position,
                          PlayerActionListener listenerInterface) {
        super();
        this.players = players;
        this.canKick = canKick;
        this.context = context;
        this.currentUserId = currentUserId;
        listener = listenerInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tshirt, parent, false);
        return new PlayerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        PlayerViewHolder holder = (PlayerViewHolder) viewHolder;

        String shirtNumber = players.get(position).getShirtNumber();

        holder.numberText.setText(shirtNumber);
        holder.nameText.setText(players.get(position).getShirtName());

        // When canKick is false, nothing here touches the kick button, so its visibility comes
        // from the layout or the holder's earlier state.
        if (canKick) {
            // The player's userId is a string parsed for the comparison; with currentUserId 42, a
            // player whose userId is "42" gets no kick button, so users never see it on their own
            // row.
            if (Integer.parseInt(players.get(position).getUserId()) == currentUserId) {
                holder.kickButton.setVisibility(View.GONE);
            } else {
                holder.kickButton.setVisibility(View.VISIBLE);
            }
            // The listener captures the bind-time position, not a live adapter position.
            holder.kickButton.setOnClickListener(new PlayerKickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        return players.size();
    }
}
