/*
 * Shows one related video as a thumbnail row on YouTubeHMSFragmentActivity. A successful response
 * with status 200 inflates a news_item row with the play overlay visible and the title hidden. It
 * loads the video thumbnail with a no-image fallback and puts the row in the activity's listView
 * in place of whatever was there. Tapping the thumbnail opens YouTubePlayerFragmentActivity for
 * that video and closes this screen. Errors and exceptions leave the list unchanged.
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

public class YouTubeHMSCallback implements ResponseCallback
{
    public final YouTubeHMSFragmentActivity activity;

    public YouTubeHMSCallback (YouTubeHMSFragmentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response, String message)
    {
        NewsResponse newsResponse = (NewsResponse) response;

        try
        {
            // Anything other than success with status 200 adds nothing.
            if (newsResponse.isSuccess() && newsResponse.getStatusCode() == 200)
            {
                LayoutInflater inflater = LayoutInflater.from(activity);
                View row = inflater.inflate(R.layout.news_item, null, false);

                String videoLink = newsResponse.getNewsdata().getVideo_link();
                ((ImageView) row.findViewById(R.id.play_btn)).setVisibility(View.VISIBLE);
                ((ImageView) row.findViewById(R.id.backAlpha)).setVisibility(View.VISIBLE);
                ((LinearLayout) row.findViewById(R.id.ll_title)).setVisibility(View.GONE);

                // The thumbnail view is looked up by the image id from the Material library's R
                // class, not the app's own R.
                ImageUtils.loadImage(activity, newsResponse.getNewsdata().getVideo_thumb(), (ImageView) row.findViewById(com.google.android.material.R.id.image), R.drawable.ic_no_img);

                String title = newsResponse.getNewsdata().getTitle_ar();
                String publishDate = newsResponse.getNewsdata().getPublished_date();
                ((ImageView) row.findViewById(com.google.android.material.R.id.image)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The new screen gets the raw video link as v_id;
                        // YouTubePlayerFragmentActivity extracts the bare id from it itself.
                        activity.startActivity(new Intent(activity, YouTubePlayerFragmentActivity.class)
                                .putExtra("v_id", videoLink)
                                .putExtra("related_content", newsResponse.getNewsdata().getRelated_content())
                                .putExtra("title", title)
                                .putExtra("publish_date", publishDate));
                        activity.finish();
                    }
                });

                ((LinearLayout) activity.findViewById(R.id.listView)).removeAllViews();
                ((LinearLayout) activity.findViewById(R.id.listView)).addView(row);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * A failed lookup adds no row and leaves the list as it is.
     */
    @Override
    public void onError(String error)
    {

    }
}
