/*
 * Lists prediction matches, one expect_item3 row each, with team names, logos loaded through
 * Glide, and either a predict button or a score. Status 1 shows the button and makes it clickable;
 * any other status shows the score text and leaves the button unclickable. The button's
 * PredictClickListener receives this adapter, the match and whether the user has voted.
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

import app.model.prediction.MatchesData.Match;

public class MatchListAdapter extends RecyclerView.Adapter<MatchListAdapter.MatchViewHolder> {
    public Context context;
    public List<Match> matches;


    public MatchListAdapter(Context context, List<Match> matches) {
        this.context = context;
        this.matches = matches;

    }



    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView hands a holder
     * back only to the position it was created for, and visibility set for one match never carries
     * into another match's row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public MatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.expect_item3, parent, false);
        return new MatchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MatchViewHolder holder, final int position) {
        boolean userVoted = matches.get(position).isUserVoted();
        final Match match = matches.get(position);
        holder.homeTeamText.setText(matches.get(position).getTeamHomename());
        holder.awayTeamText.setText(matches.get(position).getTeamAwayname());
        if (matches.get(position).getStatus() == 1) {
            holder.resultText.setVisibility(View.GONE);
            holder.expectButton.setVisibility(View.VISIBLE);
        } else {
            holder.expectButton.setClickable(false);
            // The text is built as the away score, a dash, then the home score.
            holder.resultText.setText(matches.get(position).getTeamAwayscore() + " - " + matches.get(position).getTeamHomescore());
        }

        // Each logo load is wrapped separately, so an exception on the home logo does not stop the
        // away logo. A failed load shows the club logo drawable instead.
        try {
            Glide.with(context)
                    .load(matches.get(position).getTeamHomelogo())
                    .error(R.drawable.logo_faisaly)
                    .into(holder.homeLogo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Glide.with(context)
                    .load(matches.get(position).getTeamAwaylogo())
                    .error(R.drawable.logo_faisaly)
                    .into(holder.awayLogo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.expectButton.setOnClickListener(new PredictClickListener(this, userVoted, match));
        // Clickability is set after the listener because setOnClickListener makes a view
        // clickable, which would undo the earlier setClickable(false) for finished matches.
        holder.expectButton.setClickable(matches.get(position).getStatus() == 1);
    }


    @Override
    public int getItemCount() {
        return matches.size();
    }

    public class MatchViewHolder extends RecyclerView.ViewHolder {
        public ImageView homeLogo;
        public TextView homeTeamText, awayTeamText, resultText;
        public ImageView awayLogo;
        public TextView expectButton;

        public MatchViewHolder(final View itemView) {
            super(itemView);
            // This replaces the adapter's context with the row view's context, and the Glide calls
            // use that context afterwards.
            context = itemView.getContext();
            homeLogo = itemView.findViewById(R.id.homeLogo);
            expectButton = itemView.findViewById(R.id.bnExp);
            awayLogo = itemView.findViewById(R.id.awayLogo);
            homeTeamText = itemView.findViewById(R.id.tvhomeTeam);
            awayTeamText = itemView.findViewById(R.id.tvawayTeam);
            resultText = itemView.findViewById(R.id.tvResult);
        }


    }
}
