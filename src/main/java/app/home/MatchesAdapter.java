/*
 * Shows one row per tournament section with its name and logo, and loads each row's upcoming games
 * into the row's nested list through a MatchListCallback. Tapping a logo records that section's id
 * as selectedId, reports it to the listener and rebinds every row. matchEntries and dateAdapter
 * are shared with the callbacks, which replace them on each reply.
 */
package app.home;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import api.models.MatchData;
import api.models.MatchSection;

import app.util.AppUtils;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.SportsManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class MatchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * True until position 0 is first bound; that bind seeds selectedId with the first section's
     * id.
     */
    public boolean firstLoad = true;

    public int selectedId = 0;
    public static final int ZERO = 0;
    /**
     * Rebuilt by every MatchListCallback reply, so it holds only the games from the latest reply
     * of any row.
     */
    public List<MatchData> matchEntries = new ArrayList<>();
    public CustomMatchListAdapter dateAdapter;
    public Context context;
    public List<MatchSection> tournaments;
    public OnTournamentClickListener listener;
    public MatchesAdapter(Context context, List<MatchSection> tournaments, OnTournamentClickListener listener) {
        this.context = context;
        this.tournaments = tournaments;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return tournaments.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder vh, final int position) {

        MatchViewHolder holder = (MatchViewHolder) vh;

        final MatchSection section = tournaments.get(position);
        holder.name.setText(section.getName());

        // A blank or missing pic shows the placeholder; otherwise getLogo is loaded, and the
        // placeholder is shown if loading fails.
        if (section.getPic() == null || section.getPic().trim().isEmpty())
            holder.logo.setImageResource(R.drawable.ic_no_img);
        else {
            // The corner radius is 30 density-independent pixels turned into real pixels: at 480
            // dpi it is 30 * 480 / 160 = 90.
            Glide.with(context)
                    .load(section.getLogo())
                    .apply(RequestOptions
                            .bitmapTransform(new RoundedCorners(
                                    (int) (30 * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT)))))
                    .error(R.drawable.ic_no_img)
                    .into(holder.logo);
        }
        if (firstLoad && position == 0) {
            selectedId = section.getId();
            firstLoad = false;
        }

        holder.logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("k0", AppUtils.newBuilderWith("item clicked").append(position).toString());
                Log.d("k0", "coloring button null uncoloring button " + selectedId);
                // position and section are captured at bind time, so the click reports the section
                // this row was bound to.
                selectedId = section.getId();
                listener.onTornementClicked(section.getId());

                // Redraws every row through onBindViewHolder.
                notifyDataSetChanged();
            }
        });

        int tournamentId = section.getId();

        // A new request is started on every bind, including each rebind after
        // notifyDataSetChanged; its reply starts a fresh list.
        new SportsManager().getGamesByTournament(context, tournamentId, "1", new MatchListCallback(this, holder));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.match_item_2, viewGroup, false);
        return new MatchViewHolder(itemView);
    }

    public interface OnTournamentClickListener {
        /**
         * Receives the id of the section whose logo was tapped.
         */
        void onTornementClicked(int tournamentId);
    }

    /**
     * Holds the row's name, logo and the nested list that MatchListCallback fills.
     */
    public static class MatchViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView logo;
        public RecyclerView nextMatches;

        public MatchViewHolder(View view) {
            super(view);

            logo = view.findViewById(R.id.img);
            name = view.findViewById(R.id.name);
            nextMatches = view.findViewById(R.id.nextmatch);
        }
    }


}
