/*
 * Fills row_tournament_table rows with one team record each: a 1-based rank taken from the
 * position, the team image and the record's text columns. Every field is written on every bind,
 * either with its value or with "" or the no-image drawable, so a recycled row never shows a
 * previous team's data. The list is read by position and is kept as given.
 */
package app.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.models.StatisticsResponse2;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.ImageUtils;

import java.util.List;

public class StandingsAdapter extends RecyclerView.Adapter {

    public Context context;

    /**
     * Rows appear in list order, and the rank column comes from that order rather than from any
     * record field.
     */
    public List<StatisticsResponse2.StatisticsData.TeamRecord> teams;

    public StandingsAdapter(Context context, List<StatisticsResponse2.StatisticsData.TeamRecord> teams) {
        this.context = context;
        this.teams = teams;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as TeamStandingsAdapter, but this adapter leaves the total
        // column and the row background as the layout sets them.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tournament_table, parent, false);
        return new StandingsHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        StandingsHolder standingHolder = (StandingsHolder) holder;
        // The rank is position + 1, so the first row shows 1 and the tenth shows 10.
        standingHolder.idText.setText(String.valueOf(position+1));

        // TextUtils.isEmpty treats null and "" alike, so a missing field clears the view's text.
        if (!TextUtils.isEmpty(teams.get(position).team_id)) {
            standingHolder.teamIdText.setText(teams.get(position).team_id);
        } else {
            standingHolder.teamIdText.setText("");
        }
        if (!TextUtils.isEmpty(teams.get(position).team_image)) {
            // A present URL is handed to ImageUtils together with ic_no_img, the same drawable set
            // directly below when the URL is missing.
            ImageUtils.loadImage(context, teams.get(position).team_image, standingHolder.teamImage, R.drawable.ic_no_img);
        } else {
            // Setting the drawable directly replaces any image left over from a recycled row.
            standingHolder.teamImage.setImageResource(R.drawable.ic_no_img);
        }
        if (!TextUtils.isEmpty(teams.get(position).tournament_id)) {
            standingHolder.tournamentIdText.setText(teams.get(position).tournament_id);
        } else {
            standingHolder.tournamentIdText.setText("");
        }
        if (!TextUtils.isEmpty(teams.get(position).team_name)) {
            standingHolder.teamNameText.setText(teams.get(position).team_name);
        } else {
            standingHolder.teamNameText.setText("");
        }
        // Match statistics arrive as strings and are shown as given, with no number formatting and
        // no default of zero.
        if (!TextUtils.isEmpty(teams.get(position).play)) {
            standingHolder.playText.setText(teams.get(position).play);
        } else {
            standingHolder.playText.setText("");
        }
        if (!TextUtils.isEmpty(teams.get(position).win)) {
            standingHolder.winText.setText(teams.get(position).win);
        } else {
            standingHolder.winText.setText("");
        }
        if (!TextUtils.isEmpty(teams.get(position).lose)) {
            standingHolder.loseText.setText(teams.get(position).lose);
        } else {
            standingHolder.loseText.setText("");
        }
        if (!TextUtils.isEmpty(teams.get(position).draw)) {
            standingHolder.drawText.setText(teams.get(position).draw);
        } else {
            standingHolder.drawText.setText("");
        }
        if (!TextUtils.isEmpty(teams.get(position).for_him)) {
            standingHolder.forHimText.setText(teams.get(position).for_him);
        } else {
            standingHolder.forHimText.setText("");
        }
        if (!TextUtils.isEmpty(teams.get(position).on_him)) {
            standingHolder.onHimText.setText(teams.get(position).on_him);
        } else {
            standingHolder.onHimText.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // Needs a non-null list; a null list throws here, unlike the tournament adapters, which
        // return 0.
        return teams.size();
    }

    /**
     * Holds the eleven views of one standings row, found once when the row is inflated.
     */
    public class StandingsHolder extends RecyclerView.ViewHolder {

        public TextView idText;

        public ImageView teamImage;

        public TextView teamIdText;

        public TextView tournamentIdText;

        public TextView teamNameText;

        public TextView playText;

        public TextView winText;

        public TextView loseText;

        public TextView drawText;

        public TextView forHimText;

        public TextView onHimText;

        public StandingsHolder(View itemView) {
            super(itemView);
            // Each lookup is cast unchecked, so the layout must hold every id with the matching
            // view type.
            idText = (TextView) itemView.findViewById(R.id.textview_id);
            teamImage = (ImageView) itemView.findViewById(R.id.imageview_team_image);
            teamIdText = (TextView) itemView.findViewById(R.id.textview_team_id);
            tournamentIdText = (TextView) itemView.findViewById(R.id.textview_tournament_id);
            teamNameText = (TextView) itemView.findViewById(R.id.textview_team_name);
            playText = (TextView) itemView.findViewById(R.id.textview_play);
            winText = (TextView) itemView.findViewById(R.id.textview_win);
            loseText = (TextView) itemView.findViewById(R.id.textview_lose);
            drawText = (TextView) itemView.findViewById(R.id.textview_draw);
            forHimText = (TextView) itemView.findViewById(R.id.textview_for_him);
            onHimText = (TextView) itemView.findViewById(R.id.textview_on_him);
        }
    }
}
