package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.faisaly.R;

import api.models.ContentListResponse;

import java.util.List;

public class VideoAdapter2 extends RecyclerView.Adapter {
    public List<ContentListResponse.ContentItem> items;
    public Context context = null;
    public VideoAdapter2(Context context, List<ContentListResponse.ContentItem> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_tournament_row, parent, false);
        return new VideoViewHolder(v);
    }



    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        VideoViewHolder holder = (VideoViewHolder) viewHolder;
        ContentListResponse.ContentItem item = items.get(position);
        // getVideoLink() is expected to be non-null, since contains is called on it directly.
        if (item.getVideoLink().contains("www.youtube.com")) {
            holder.videoLayout.setVisibility(View.VISIBLE);
            holder.videoLayout.setOnClickListener(new VideoPlayClickListener(this, item));
        } else {
            // Rows that don't match hide the layout and drop the listener, because a recycled
            // holder may still carry both from a YouTube item.
            holder.videoLayout.setVisibility(View.GONE);
            holder.videoLayout.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Only the play layout is looked up; it must be a RelativeLayout in video_tournament_row.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout videoLayout;

        public VideoViewHolder(View v) {
            super(v);
            videoLayout = (RelativeLayout) v.findViewById(R.id.relative);
        }
    }
}
