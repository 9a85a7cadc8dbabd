/*
 * Shows tournaments as rows with an image, the Arabic name and a soon badge, and on a tap hands
 * the adapter and row position to TournamentClickListener. A bind runs inside a single try block,
 * so an exception partway through leaves the rest of that row as the recycled holder had it. A
 * null list shows no rows.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.models.TournamentListResponse;

import com.galnovo.umniah.faisaly.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class TournamentHomeAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<TournamentListResponse.Tournament> items;

    public TournamentHomeAdapter(Context context, List<TournamentListResponse.Tournament> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the stored context rather than the parent's, so that context must be able
        // to inflate views.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_tourment_home, parent, false);
        return new TournamentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TournamentHolder itemHolder = (TournamentHolder) holder;
        try {

            // The placeholder shows until the tournament image finishes loading.
            Glide.with(context).load(items.get(position).getImage())
                    .placeholder(R.drawable.horizantal_placeholder)
                    .into(itemHolder.tournamentImage);


            itemHolder.titleText.setText(items.get(position).getNameAr());
            // Only an active value whose string form is exactly "1" hides the soon badge. A null
            // value shows the badge.
            if ("1".equals(String.valueOf(items.get(position).getIsActive()))) {
                itemHolder.soonImage.setVisibility(View.GONE);
            } else {
                itemHolder.soonImage.setVisibility(View.VISIBLE);
            }


            // The listener is built with the position the row had at bind time.
            itemHolder.itemView.setOnClickListener(new TournamentClickListener(this, position));
        } catch (Exception ignored) {
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list can be shown before data arrives.
        return items == null ? 0 : items.size();
    }

    public class TournamentHolder extends RecyclerView.ViewHolder {
        public ImageView tournamentImage,soonImage;
        public TextView titleText;

        public TournamentHolder(View itemView) {
            super(itemView);
            soonImage = itemView.findViewById(R.id.soonImageView);
            tournamentImage = itemView.findViewById(R.id.tournemntImg);
            titleText = itemView.findViewById(R.id.textViewTournemnt);
        }
    }
}
