/*
 * Opens a video player for a news item when its play button is tapped. It picks the Play services
 * player when Google Play services reports success, and the other player otherwise. Both intents
 * carry the same four extras: the v_id link as stored, the related content, the Arabic title and
 * the published date.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import api.models.NewsItem;

import com.galnovo.umniah.activities.YouTubeHMSFragmentActivity;
import com.galnovo.umniah.activities.YouTubePlayerFragmentActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class YouTubeClickListener implements View.OnClickListener {
    public final NewsAdapter2 adapter;
    public final NewsItem item;

    public YouTubeClickListener(NewsAdapter2 adapter, NewsItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        boolean servicesAvailable = false;
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(adapter.context);

        // Any status other than SUCCESS, including ones an update could resolve, selects the other
        // player.
        if (status == ConnectionResult.SUCCESS) {
            servicesAvailable = true;
        }
        if (servicesAvailable) {
            adapter.context.startActivity(new Intent(adapter.context, YouTubePlayerFragmentActivity.class)
                    .putExtra("v_id", item.getV_id())
                    .putExtra("related_content", item.getRelated_content())
                    .putExtra("title", item.getTitle_ar())
                    .putExtra("publish_date", item.getPublished_date()));
        } else {
            // no Google Play services: use the HMS player
            adapter.context.startActivity(new Intent(adapter.context, YouTubeHMSFragmentActivity.class)
                    .putExtra("v_id", item.getV_id())
                    .putExtra("related_content", item.getRelated_content())
                    .putExtra("title", item.getTitle_ar())
                    .putExtra("publish_date", item.getPublished_date()));
        }
    }
}
