/*
 * Shows one related video as a thumbnail row on YouTubePlayerFragmentActivity. A response that
 * succeeds with status 200 becomes a news_item row with the play overlay shown and the title area
 * hidden. The video thumbnail is loaded into the row with a no-image fallback, and the row
 * replaces the current contents of listView. Tapping the thumbnail reopens the same player screen
 * for that video. Exceptions are only printed, and errors do nothing.
 */
package com.galnovo.umniah.activities;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.ImageUtils;

import api.models.NewsResponse;
import listeners.ResponseCallback;

public class YouTubePlayerCallback implements ResponseCallback
{
    public final YouTubePlayerFragmentActivity activity;

    public YouTubePlayerCallback (YouTubePlayerFragmentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response, String message)
    {
        NewsResponse newsResponse = (NewsResponse) response;

        try {
            // A response that fails either check leaves the list untouched.
            if (newsResponse.isSuccess() && newsResponse.getStatusCode() == 200) {
                LayoutInflater inflater = LayoutInflater.from(activity);
                View row = inflater.inflate(R.layout.news_item, null, false);

                // The raw link is captured for the click and is passed on unparsed.
                String videoLink = newsResponse.getNewsdata().getVideo_link();
                ((ImageView) row.findViewById(R.id.play_btn)).setVisibility(View.VISIBLE);
                ((ImageView) row.findViewById(R.id.backAlpha)).setVisibility(View.VISIBLE);
                ((LinearLayout) row.findViewById(R.id.ll_title)).setVisibility(View.GONE);

                // Looks up the thumbnail by the image id from the Material library's R class
                // rather than the app's own R.
                ImageUtils.loadImage(activity, newsResponse.getNewsdata().getVideo_thumb(), (ImageView) row.findViewById(com.google.android.material.R.id.image), R.drawable.ic_no_img);

                String title = newsResponse.getNewsdata().getTitle_ar();
                String publishDate = newsResponse.getNewsdata().getPublished_date();
                ((ImageView) row.findViewById(com.google.android.material.R.id.image)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens another instance of this player screen for the tapped video and
                        // finishes the current one, so the back stack does not grow with each tap.
                        activity.startActivity(new Intent(activity, YouTubePlayerFragmentActivity.class)
                                .putExtra("v_id", videoLink)
                                .putExtra("related_content", newsResponse.getNewsdata().getRelated_content())
                                .putExtra("title", title)
                                .putExtra("publish_date", publishDate));
                        // The finished screen releases its player in onDestroy.
                        activity.finish();
                    }
                });

                ((LinearLayout) activity.findViewById(R.id.listView)).removeAllViews();
                ((LinearLayout) activity.findViewById(R.id.listView)).addView(row);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Errors add no row and are not reported.
     */
    @Override
    public void onError(String error)
    {

    }
}
