/*
 * Lists match results in a RecyclerView and asks for more when the user scrolls near the end. A
 * null entry in matches is drawn as a progress row, and any other entry as a match row showing the
 * date, Arabic team names, scores and logos. The constructor attaches a scroll listener that calls
 * loadMoreListener and then sets isLoading, which blocks further calls until it is cleared. Row
 * taps go to itemClickListener with the adapter position.
 */
package com.galnovo.umniah.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.OnItemClickListener;
import app.home.OnLoadMoreListener;

import butterknife.ButterKnife;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.models.CustomMatchModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class GeneralStatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; the scroll listener then only sets isLoading.
     */
    public OnLoadMoreListener loadMoreListener;
    /**
     * The caller's list is used directly, not copied; null entries stand for progress rows.
     */
    public ArrayList<CustomMatchModel> matches;
    /**
     * While true, scrolling starts no further load; it must be set back to false from outside
     * before the next one.
     */
    public boolean isLoading;
    /**
     * How many positions before the end loading starts.
     */
    public int loadThreshold = 2;
    public int lastVisiblePosition, totalItemCount;
    public OnItemClickListener itemClickListener;

    public GeneralStatisticsAdapter(ArrayList<CustomMatchModel> feeds, RecyclerView recyclerView) {
        this.matches = feeds;
        // The scroll listener is added only when the RecyclerView already has a
        // LinearLayoutManager at construction time.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Only downward scrolls are checked.
                    if (dy > 0) {
                        totalItemCount = linearLayoutManager.getItemCount();
                        lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                        // With 20 items and the last visible position at 18, 20 <= 18 + 2 holds
                        // and a load starts; at position 17 it does not.
                        if (!isLoading && totalItemCount <= (lastVisiblePosition + loadThreshold)) {
                            if (loadMoreListener != null) {
                                loadMoreListener.onLoadMore();
                            }
                            isLoading = true;
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {

        return matches.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is a match row and 0 a progress row; onCreateViewHolder relies on these two
        // values.
        if (matches.get(position) != null) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 1:
                viewHolder = new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_stat, parent, false));
                break;
            case 0:
                viewHolder = new ProgressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_progress_1, parent, false));
                break;
            // Not reached, since getItemViewType returns only 0 or 1.
            default:
                viewHolder = null;
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Progress rows carry no data to bind.
        if (!(viewHolder instanceof ProgressViewHolder)) {
            ItemViewHolder itemHolder = (ItemViewHolder) viewHolder;
            // Only the text before the first space is shown; a value with no space is shown whole.
            String[] strings = matches.get(position).getDate_start().split(" ");


            itemHolder.tvDate.setText(strings[0]);

            // An empty name, score or logo clears that view.
            if (!TextUtils.isEmpty(matches.get(position).getTeam_a_name_ar())){
                itemHolder.team1.setText(matches.get(position).getTeam_a_name_ar());
            } else {
                itemHolder.team1.setText("");
            }
            if (!TextUtils.isEmpty(matches.get(position).getTeam_b_name_ar())){
                itemHolder.team2.setText(matches.get(position).getTeam_b_name_ar());
            } else {
                itemHolder.team2.setText("");
            }
            if (!TextUtils.isEmpty(matches.get(position).getTeam_a_score())){
                itemHolder.team1Score.setText(matches.get(position).getTeam_a_score());
            } else {
                itemHolder.team1Score.setText("");
            }

            if (!TextUtils.isEmpty(matches.get(position).getTeam_b_score())){
                itemHolder.team2Score.setText(matches.get(position).getTeam_b_score());
            } else {
                itemHolder.team2Score.setText("");
            }

            // Logo text is parsed as a Uri; loading a null Uri makes Glide clear the view, so a
            // recycled row drops the previous logo.
            if (!TextUtils.isEmpty(matches.get(position).getTeam_a_logo())){
                Glide.with(itemHolder.team1logo.getContext())
                        .load(Uri.parse(matches.get(position).getTeam_a_logo()))
                        .dontAnimate()
                        .into(itemHolder.team1logo);
            } else {
                Glide.with(itemHolder.team1logo.getContext())
                        .load((Uri) null)
                        .dontAnimate()
                        .into(itemHolder.team1logo);
            }


            if (!TextUtils.isEmpty(matches.get(position).getTeam_b_logo())){
                Glide.with(itemHolder.team2logo.getContext())
                        .load(Uri.parse(matches.get(position).getTeam_b_logo()))
                        .dontAnimate()
                        .into(itemHolder.team2logo);
            } else {
                Glide.with(itemHolder.team2logo.getContext())
                        .load((Uri) null)
                        .dontAnimate()
                        .into(itemHolder.team2logo);
            }

        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView team1, team2, tvDate, team1Score, team2Score;
        public ImageView team1logo, team2logo;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Fills the fields through GeneralStatisticsAdapter$ItemViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the layout is being
            // updated.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(itemView, getAdapterPosition());
            }
        }
    }

    /**
     * Holds only the progress row layout.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(View itemView) {
            super(itemView);
        }
    }
}
