package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZVideoPlayerStandard;

import com.galnovo.umniah.faisaly.R;

import java.util.LinkedHashMap;
import java.util.List;

import videos.VideoItem;

public class VideoAdapter extends RecyclerView.Adapter{

    public List<VideoItem> videos;
    public Context context;


    public VideoAdapter(List<VideoItem> videos, Context context){
        this.videos = videos;
        this.context = context;
    }




    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int i) {
        VideoViewHolder holder = (VideoViewHolder) h;
        final VideoItem item = videos.get(i);
        if(item.getVideoUrl().contains("www.youtube.com")){
            // Both branches set the visibility of both views, because a recycled holder may come
            // from the other kind of row.
            holder.player.setVisibility(View.GONE);
            holder.container.setVisibility(View.VISIBLE);
            holder.container.setOnClickListener(new VideoClickListener(this,item));
        }else{
            holder.player.setVisibility(View.VISIBLE);
            holder.container.setVisibility(View.GONE);
            // The player is given a one-entry map under "URL_KEY_DEFAULT" wrapped in an Object
            // array, with 0 and 0 as the remaining setUp arguments.
            LinkedHashMap map = new LinkedHashMap<>();
            map.put("URL_KEY_DEFAULT", item.getVideoUrl());
            holder.player.setUp(new Object[]{map}, 0, 0);
            holder.player.thumbImageView.setImageResource(R.drawable.horizantal_placeholder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Inflated against the parent without attaching it.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_tournament_row,viewGroup,false);
        return new VideoViewHolder(v);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public JZVideoPlayerStandard player;
        public RelativeLayout container;

        public VideoViewHolder(View itemView) {
            super(itemView);


            player = (JZVideoPlayerStandard) itemView.findViewById(R.id.VideoView);
            container = (RelativeLayout)itemView.findViewById(R.id.relative);
        }
    }
}
