/*
 * Fills tournament rows from a list of MatchSection, showing the name and a logo that Glide loads
 * from the logo string parsed as a URI. A null logo clears both the pending Glide request and the
 * drawable, so a recycled row shows no earlier logo. Any exception thrown while binding is
 * swallowed, which leaves that row partly bound.
 */
package app.home;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.models.MatchSection;
import app.recycler.SelectableViewHolder;
import com.galnovo.umniah.faisaly.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Lists tournament sections with a name and an optional logo; tapping a row hands the tournament
 * id to the hosting activity's onTornementClicked.
 */
public class TournamentAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference, and getItemCount needs it to be non-null.
     */
    public List<MatchSection> tournaments;
    public Context context;

    public TournamentAdapter(Context context, List<MatchSection> tournaments){
        this.context = context;
        this.tournaments = tournaments;
    }

    @Override
    public int getItemCount() {
        return tournaments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, final int position) {
        TournamentViewHolder holder = (TournamentViewHolder) h;
        try {
            holder.name.setText(tournaments.get(position).getName());
            if (tournaments.get(position).getLogo() != null) {
                // Default options, with no placeholder or transformation applied.
                RequestOptions requestOptions = new RequestOptions();
                Glide.with(context).load(Uri.parse(tournaments.get(position).getLogo())).apply(requestOptions).into(holder.logo);
            } else {
                Glide.with(context).clear(holder.logo);
                holder.logo.setImageDrawable(null);
            }
            // The listener keeps the position given at bind time; the hosting activity opens the
            // tournament's info tabs.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MatchesAdapter.OnTournamentClickListener) context).onTornementClicked(tournaments.get(position).getId());
                }
            });
        }

        catch (Exception e){
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, so the RecyclerView supplies the
        // layout params.
        View view= LayoutInflater.from(context).inflate(R.layout.adapter_new_tournament_ ,parent,false);
        return new TournamentViewHolder(view);
    }



    /**
     * Extends SelectableViewHolder and caches the name and logo views once per inflated row.
     */
    public class TournamentViewHolder extends SelectableViewHolder {
        public TextView name;
        public ImageView logo;

        public TournamentViewHolder(View itemView) {
            super(itemView);

            name = (TextView) itemView.findViewById(R.id.header_name);
            logo = (ImageView) itemView.findViewById(R.id.iv_header_icon);
        }
    }
}
