/*
 * Lists match statistics, one row per entry, with the Arabic description rendered from HTML and
 * the two team values as text.
 */
package app.home;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import api.models.StatisticsListResponse;

import com.galnovo.umniah.faisaly.R;

import java.util.List;

public class StatsAdapter extends RecyclerView.Adapter {

    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder is never called.
     */
    public List<StatisticsListResponse.Statistic> matches;

    public StatsAdapter(List<StatisticsListResponse.Statistic> matches) {
        this.matches = matches;
    }

    @Override
    public int getItemCount() {
        return matches == null ? 0 : matches.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.statistics_item, parent,
                        false);
        return new StatsViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StatsViewHolder statsViewHolder = (StatsViewHolder) holder;

        // Html.fromHtml turns markup in the description into styled text instead of showing the
        // tags.
        statsViewHolder.statName.setText(Html.fromHtml(matches.get(position).getDescriptionAr()));
        // Appending an empty string turns the value into its text form, whatever its type, and a
        // null becomes the text null.
        statsViewHolder.teamAValue.setText(matches.get(position).getTeamBValue() + "");
        statsViewHolder.teamBValue.setText(matches.get(position).getTeamAValue() + "");
    }


    /**
     * Holds the stat name and the two value views of one row.
     */
    public class StatsViewHolder extends RecyclerView.ViewHolder {

        public TextView statName, teamAValue, teamBValue;

        public StatsViewHolder(View itemView) {
            super(itemView);
            statName = itemView.findViewById(R.id.tv_stat_name);
            teamAValue = itemView.findViewById(R.id.tv_team_a_val);
            teamBValue = itemView.findViewById(R.id.tv_team_b_val);
        }
    }

}
