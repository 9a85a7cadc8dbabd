package app.home;

import android.content.Intent;
import android.view.View;

import api.models.ContentListResponse;

import com.galnovo.umniah.activities.YouTubePlayerFragmentActivity;

public class VideoPlayClickListener implements View.OnClickListener {
    public final VideoAdapter2 adapter;
    public final ContentListResponse.ContentItem item;

    public VideoPlayClickListener(VideoAdapter2 adapter, ContentListResponse.ContentItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Passes the video link under "v_id", the key the player reads. This path always opens the
        // Play services player without checking availability. It starts from the row's context,
        // since the adapter keeps none.
        view.getContext().startActivity(new Intent(view.getContext(), YouTubePlayerFragmentActivity.class).putExtra("v_id", item.getVideoLink()));

    }
}
