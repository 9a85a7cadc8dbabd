/*
 * Binds players to rows showing an image and a name, with Glide loading each image from the
 * player's data. Each holder registers itself as its row's click handler and forwards taps to the
 * adapter's clickListener. Callers set that listener directly on the public field.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.faisaly.R;
import com.bumptech.glide.Glide;

import java.util.List;

import api.models.PlayerModel;

/**
 * Shows each player's image and name. Taps are reported through clickListener, and they are
 * ignored while it is null.
 */
public class PlayerListAdapter extends RecyclerView.Adapter {
   public PlayerListAdapter.PlayerClickListener clickListener;
   public Context context;
   public List<PlayerModel> players;

   public PlayerListAdapter(Context context, List<PlayerModel> players) {
      this.context = context;
      this.players = players;
   }

   @Override
   public int getItemCount() {
      return this.players.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      PlayerListAdapter.PlayerViewHolder playerHolder = (PlayerListAdapter.PlayerViewHolder)holder;
      PlayerModel player = this.players.get(position);
      Glide.with(this.context).load(player.getImage()).into(playerHolder.imageView);
      playerHolder.nameView.setText(player.getName());
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.player_list_item, parent, false);
      return new PlayerListAdapter.PlayerViewHolder(view);
   }

   public interface PlayerClickListener {
      void onItemClick(View view, int position);
   }

   public class PlayerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      /**
       * These initializers run after super(view) has set itemView, so the lookups find this row's
       * views.
       */
      public TextView nameView = (TextView)this.itemView.findViewById(R.id.playerName);
      public ImageView imageView = (ImageView)this.itemView.findViewById(R.id.playerImag);

      public PlayerViewHolder(View view) {
         super(view);
         // The holder stays the row's click handler for its whole life, so no listener is set on
         // bind.
         view.setOnClickListener(this);
      }

      @Override
      public void onClick(View view) {
         if (PlayerListAdapter.this.clickListener != null) {
            // Reports the position at the moment of the tap, not the one seen at bind, so a row
            // that has moved since binding reports where it is now.
            PlayerListAdapter.this.clickListener.onItemClick(view, this.getPosition());
         }

      }
   }
}
