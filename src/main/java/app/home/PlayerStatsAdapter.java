/*
 * Lists players' names and numbers from statistics data, followed by one final row labelled as the
 * total.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.faisaly.R;

import java.util.List;

import api.models.StatisticsResponse;

public class PlayerStatsAdapter extends RecyclerView.Adapter {
   public List<StatisticsResponse.PlayerStats> players;

   public PlayerStatsAdapter(List<StatisticsResponse.PlayerStats> players) {
      // A null list yields no rows, so onBindViewHolder never reads it.
      this.players = players;
   }

   // One extra row at the end holds the total.
   @Override
   public int getItemCount() {
      return this.players == null ? 0 : this.players.size() + 1;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      PlayerStatsAdapter.PlayerStatsViewHolder statsHolder = (PlayerStatsAdapter.PlayerStatsViewHolder)holder;
      // The extra row is the one at index size. With 3 players, positions 0 to 2 show players and
      // position 3 shows the label with an empty number.
      if (this.players.size() == position) {
         statsHolder.nameView.setText("المجموع");
         statsHolder.numberView.setText("");
      } else {
         TextView nameView = statsHolder.nameView;
         StringBuilder builder = new StringBuilder();
         // Appending to a builder turns a null name into the text "null" instead of failing.
         builder.append("");
         builder.append(this.players.get(position).getPlayerName());
         nameView.setText(builder.toString());
         // The first player's row puts a fixed label in the number column instead of that player's
         // number, so position 0 also serves as that column's header.
         if (position == 0) {
            statsHolder.numberView.setText("رقم الاعب");
         } else {
            statsHolder.numberView.setText("" + this.players.get(position).getPlayerNumber());
         }
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new PlayerStatsAdapter.PlayerStatsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_statics_player, parent, false));
   }

   public class PlayerStatsViewHolder extends RecyclerView.ViewHolder {
      public TextView nameView;
      public TextView numberView;

      public PlayerStatsViewHolder(View view) {
         super(view);
         this.nameView = (TextView)view.findViewById(R.id.namePlayer);
         this.numberView = (TextView)view.findViewById(R.id.numberPlayer);
      }
   }
}
