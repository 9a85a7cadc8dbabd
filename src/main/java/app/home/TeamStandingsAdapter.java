/*
 * Fills row_tournament_table rows with team standings: alternating row backgrounds, a 1-based
 * rank, the record's columns and a total. Each bind first clears the text columns, then fills
 * those present in the record. For a row with a team name it asks SportsManager for the team, and
 * TeamLogoCallback later writes that team's name and logo into the holder. team_name itself is
 * never written to a view; it only decides whether the request is made.
 */
package app.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.models.TeamStatsResponse;

import com.bumptech.glide.Glide;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.ImageUtils;

import java.util.List;

public class TeamStandingsAdapter extends RecyclerView.Adapter {

    /**
     * Used for the tint colour and image loads, passed to SportsManager, and read by
     * TeamLogoCallback for its logo load.
     */
    public Context context;

    public List<TeamStatsResponse.TeamStatsData.TeamStanding> teams;

    public TeamStandingsAdapter(Context context, List<TeamStatsResponse.TeamStatsData.TeamStanding> teams) {
        this.context = context;
        this.teams = teams;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tournament_table, parent, false);
        return new TeamRowHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        TeamRowHolder teamRowHolder = (TeamRowHolder) holder;
        // Odd positions (the second, fourth and later rows) get the tinted background. Even
        // positions get back the row layout's own background.
        if (position % 2 != 0) {
            teamRowHolder.rowLayout.setBackgroundColor(context.getResources().getColor(R.color.transperent_color_white));
        } else {
            // Restores the background saved when the holder was built, undoing any tint left by an
            // odd row this holder showed before.
            teamRowHolder.rowLayout.setBackground(teamRowHolder.defaultRowBackground);
        }
        // The rank is position + 1, so position 0 shows 1.
        teamRowHolder.idText.setText(String.valueOf(position + 1));
        teamRowHolder.idText.setVisibility(View.VISIBLE);
        // A missing field leaves its column empty rather than showing a recycled row's value.
        teamRowHolder.teamIdText.setText("");
        teamRowHolder.tournamentIdText.setText("");
        teamRowHolder.playText.setText("");
        teamRowHolder.winText.setText("");
        teamRowHolder.loseText.setText("");
        teamRowHolder.drawText.setText("");
        teamRowHolder.forHimText.setText("");
        teamRowHolder.onHimText.setText("");

        if (!TextUtils.isEmpty(teams.get(position).team_id)) {
            teamRowHolder.teamIdText.setText(teams.get(position).team_id);
            teamRowHolder.teamIdText.setVisibility(View.VISIBLE);
        }
        // Made visible before the load, since only this branch sets the image view's visibility.
        if (!TextUtils.isEmpty(teams.get(position).team_image)) {
            teamRowHolder.teamImage.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(context, teams.get(position).team_image, teamRowHolder.teamImage, R.drawable.ic_no_img);
        }
        if (!TextUtils.isEmpty(teams.get(position).tournament_id)) {
            teamRowHolder.tournamentIdText.setText(teams.get(position).tournament_id);
        }
        if (!TextUtils.isEmpty(teams.get(position).team_name)) {
            // Runs when team_name is present and needs team_id to be numeric. An empty or
            // non-numeric team_id makes no request for this row.
            // Each bind starts a new request, and the reply fills the name and logo through
            // TeamLogoCallback.
            try {
                new SportsManager().getTeam(context, Integer.parseInt(teams.get(position).team_id), new TeamLogoCallback(this, teamRowHolder));
            } catch (NumberFormatException e) {
                // No numeric team id, so no team request is made.
            }
        }
        if (!TextUtils.isEmpty(teams.get(position).play)) {
            teamRowHolder.playText.setText(teams.get(position).play);
        }
        if (!TextUtils.isEmpty(teams.get(position).win)) {
            teamRowHolder.winText.setText(teams.get(position).win);
        }
        if (!TextUtils.isEmpty(teams.get(position).lose)) {
            teamRowHolder.loseText.setText(teams.get(position).lose);
        }
        if (!TextUtils.isEmpty(teams.get(position).draw)) {
            teamRowHolder.drawText.setText(teams.get(position).draw);
        }
        if (!TextUtils.isEmpty(teams.get(position).for_him)) {
            teamRowHolder.forHimText.setText(teams.get(position).for_him);
        }
        if (!TextUtils.isEmpty(teams.get(position).on_him)) {
            teamRowHolder.onHimText.setText(teams.get(position).on_him);
        }
        // Loads into the same image view as team_image above and as the logo from
        // TeamLogoCallback.
        if (!TextUtils.isEmpty(teams.get(position).team_logo)) {
            Glide.with(context).load(teams.get(position).team_logo)
                    .into(teamRowHolder.teamImage);
        }
        // Unlike the other columns, a missing total shows "0" rather than an empty cell; a null or
        // "" total gives "0".
        if (!TextUtils.isEmpty(teams.get(position).total)) {
            teamRowHolder.totalText.setText(teams.get(position).total);
        } else {
            teamRowHolder.totalText.setText("0");
        }
    }

    @Override
    public int getItemCount() {
        // Needs a non-null list; a null list throws here.
        return teams.size();
    }

    /**
     * Same views as a standings row, plus the total column and the row layout whose background
     * alternates.
     */
    public class TeamRowHolder extends RecyclerView.ViewHolder {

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

        public TextView totalText;

        public LinearLayout rowLayout;

        /**
         * Captured in the constructor before any bind changes it, so even positions can put back
         * the layout's own background.
         */
        private Drawable defaultRowBackground;

        public TeamRowHolder(View itemView) {
            super(itemView);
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
            totalText = (TextView) itemView.findViewById(R.id.textview_total);
            rowLayout = (LinearLayout) itemView.findViewById(R.id.ll_tour_item);
            defaultRowBackground = rowLayout.getBackground();

        }
    }
}
