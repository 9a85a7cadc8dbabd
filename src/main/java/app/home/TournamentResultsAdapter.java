/*
 * Lists tournament standings with one row per team, showing its standing, three spaces and the
 * team name, plus the team image loaded with Glide. The list given to the constructor is used as
 * is, and a null list shows no rows.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.faisaly.R;
import com.bumptech.glide.Glide;

import api.models.StandingsResponse;

import java.util.List;

public class TournamentResultsAdapter extends RecyclerView.Adapter {

    public class ResultViewHolder extends RecyclerView.ViewHolder {
        public TextView standingText;

        public ImageView teamImage;

        public ResultViewHolder(View itemView) {
            super(itemView);
            standingText = (TextView) itemView.findViewById(R.id.teamText);
            teamImage = (ImageView) itemView.findViewById(R.id.teamImg);
        }
    }

    public List<StandingsResponse.StandingTeam> items;
    public Context context;

    public TournamentResultsAdapter(FragmentActivity activity, List<StandingsResponse.StandingTeam> items) {
        this.context = activity;
        this.items = items;
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tournament_results, parent, false);
        return new ResultViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        ResultViewHolder holder = (ResultViewHolder) viewHolder;
        // Any exception while filling the row is swallowed, so the text and image stay as the
        // holder last had them.
        try {
            // For standing 3 and team name "Lions", the text is "3   Lions".
            holder.standingText.setText(items.get(position).getStanding() + "   " +
                    items.get(position).getTeamName());
            Glide.with(context).load(items.get(position).getImage()).into(holder.teamImage);
        }
        catch (Exception e){

        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView never calls onBindViewHolder for it.
        return items == null ? 0 : items.size();
    }
}
