/*
 * Shows groups of matches. Each list row is a group with a title and a LinearLayout, and binding a
 * group inflates one row_match view per match and adds it to that layout. Each match fills the
 * team names, scores and date, and Glide loads the team logos. When hideScores is set, the score
 * fields show a placeholder instead. Each match row gets a MatchClickListener that reads this
 * adapter's context, listener and hideScores at tap time, so those fields are shared with it.
 */
package app.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.models.CustomMatchListModel;
import com.galnovo.umniah.models.CustomMatchModel;
import com.bumptech.glide.Glide;

import java.util.List;

public class CustomMatchListAdapter extends RecyclerView.Adapter {
   public Context context;
   public List<CustomMatchListModel> matches;
   /**
    * Set only when the context is a LandingActivity, otherwise null. MatchClickListener opens
    * match details only while this is non-null.
    */
   public LandingActivity listener;
   /**
    * Left false by the two-argument constructor. The three-argument one sets it to true.
    */
   public boolean hideScores;

   public CustomMatchListAdapter(Context context, List<CustomMatchListModel> matches) {
      this.context = context;
      this.matches = matches;
      if (context instanceof LandingActivity) {
         this.listener = (LandingActivity)context;
      } else {
         this.listener = null;
      }

   }

   @Override
   public int getItemCount() {
      return this.matches.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      CustomMatchListAdapter.MatchGroupViewHolder groupHolder = (CustomMatchListAdapter.MatchGroupViewHolder)holder;
      CustomMatchListModel group = this.matches.get(position);
      // Holders are recycled, so the match rows and title left from a previous group are cleared
      // first. Without this, rows would pile up across binds.
      groupHolder.matchContainer.removeAllViews();
      groupHolder.titleView.setText("");
      // A group whose match list is null keeps an empty title and gets no rows.
      if (this.matches.get(position).getArrMatch() != null) {
         int index = 0;

         for (int count = group.getArrMatch().size(); index < count; ++index) {
            CustomMatchModel match = (CustomMatchModel)this.matches.get(position).getArrMatch().get(index);
            // Inflated with no parent, so the layout attributes on the XML root are not applied.
            // The LinearLayout gives the row its default layout params when the row is added
            // below.
            View row = LayoutInflater.from(this.context).inflate(R.layout.row_match, null, false);
            ImageView teamLogo1 = (ImageView)row.findViewById(R.id.ivLogoTeam1);
            ImageView teamLogo2 = (ImageView)row.findViewById(R.id.ivLogoTeam2);
            TextView teamName1 = (TextView)row.findViewById(R.id.tvTeamName1);
            TextView teamName2 = (TextView)row.findViewById(R.id.tvTeamName2);
            TextView teamScore1 = (TextView)row.findViewById(R.id.tvTeamScore1);
            TextView teamScore2 = (TextView)row.findViewById(R.id.tvTeamScore2);
            TextView dateView = (TextView)row.findViewById(R.id.dateMatch);
            StringBuilder builder;
            // Each match with a non-empty tournament name overwrites the title, so the last such
            // match in the group decides it.
            if (!TextUtils.isEmpty(match.getTournament_name_ar())) {
               TextView titleView = groupHolder.titleView;
               builder = new StringBuilder();
               builder.append("");
               builder.append(match.getTournament_name_ar());
               titleView.setText(builder.toString());
            }

            // An empty value leaves the layout's own text in place. Each row is newly inflated, so
            // no stale text from another match can show.
            if (!TextUtils.isEmpty(match.getTeam_a_name_ar())) {
               teamName1.setText(match.getTeam_a_name_ar());
            }

            if (!TextUtils.isEmpty(match.getTeam_b_name_ar())) {
               teamName2.setText(match.getTeam_b_name_ar());
            }

            if (!TextUtils.isEmpty(match.getTeam_a_score())) {
               teamScore1.setText(match.getTeam_a_score());
            }

            if (!TextUtils.isEmpty(match.getTeam_b_score())) {
               if (!this.hideScores) {
                  teamScore2.setText(match.getTeam_b_score());
               } else {
                  teamScore2.setText("");
               }
            }

            // With scores hidden, team A's score shows "X" whatever the data says, and team B's
            // score and the dash are removed from the layout. A 2–1 result therefore displays only
            // X.
            if (this.hideScores) {
               teamScore1.setText("X");
               teamScore2.setVisibility(View.GONE);
               row.findViewById(R.id.tvDash).setVisibility(View.GONE);
            }

            dateView.setText("" + match.getDate_start());
            if (!TextUtils.isEmpty(match.getTeam_a_logo())) {
               Glide.with(context).load(match.getTeam_a_logo()).into(teamLogo1);
            }

            if (!TextUtils.isEmpty(match.getTeam_b_logo())) {
               Glide.with(context).load(match.getTeam_b_logo()).into(teamLogo2);
            }

            // The listener keeps this match and the adapter, not the position, so it stays tied to
            // this row's match.
            row.setOnClickListener(new MatchClickListener(this, match));
            groupHolder.matchContainer.addView(row);
         }
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_match_list, parent, false);
      return new CustomMatchListAdapter.MatchGroupViewHolder(view);
   }

   // This variant always hides the scores, whatever the flag says.
   public CustomMatchListAdapter(Context context, List<CustomMatchListModel> matches, boolean hideScores) {
      this.context = context;
      this.matches = matches;
      this.hideScores = true;
      if (context instanceof LandingActivity) {
         this.listener = (LandingActivity)context;
      } else {
         this.listener = null;
      }

   }

   public class MatchGroupViewHolder extends RecyclerView.ViewHolder {
      public TextView titleView;
      public LinearLayout matchContainer;

      public MatchGroupViewHolder(View view) {
         super(view);
         this.titleView = (TextView)view.findViewById(R.id.tvDate);
         this.matchContainer = (LinearLayout)view.findViewById(R.id.llGameList);
      }
   }
}
