/*
 * Click handler for a YouTube row. It starts YouTubePlayerFragmentActivity from the adapter's
 * context and passes the video's full stored URL, not a parsed id, as the "v_id" extra.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.galnovo.umniah.activities.YouTubePlayerFragmentActivity;

import videos.VideoItem;

public class VideoClickListener implements View.OnClickListener {

    public final VideoAdapter adapter;
    public final VideoItem video;

    public VideoClickListener(VideoAdapter videoAdapter, VideoItem videoItem) {

        this.adapter = videoAdapter;
        this.video=videoItem;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(new Intent(adapter.context, YouTubePlayerFragmentActivity.class).putExtra("v_id",video.getVideoUrl()));
    }

}
