/*
 * Turns one related news item into a tappable image row on PhotoDetailsActivity. A successful
 * response with status 200 inflates a row, loads the item's image with a no-image fallback,
 * appends the row to the activity's listView and hides the progress bar. Tapping the image opens a
 * fresh PhotoDetailsActivity for that item and closes the current one. Any exception or error also
 * hides the progress bar.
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

public class PhotoDetailsCallback implements ResponseCallback
{
    public final PhotoDetailsActivity activity;

    public PhotoDetailsCallback (PhotoDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response, String message)
    {
        NewsResponse newsResponse = (NewsResponse) response;

        try
        {
            // Both the success flag and status 200 are needed; otherwise nothing is added and the
            // progress bar is left as it is.
            if (newsResponse.isSuccess() && newsResponse.getStatusCode() == 200)
            {
                LayoutInflater inflater = LayoutInflater.from(activity);
                // Inflated with no parent, so the root layout params from the XML are dropped and
                // addView below gives the row default ones.
                View row = inflater.inflate(R.layout.row_related_content_image, null, false);

                ImageUtils.loadImage(activity, newsResponse.getNewsdata().getImage(), (ImageView) row.findViewById(R.id.img), R.drawable.ic_no_img);

                // Title and date are read now and captured for the click, while id, related
                // content and image are read from the response again when the image is tapped.
                String title = newsResponse.getNewsdata().getTitle_ar();
                String publishDate = newsResponse.getNewsdata().getPublished_date();
                ((ImageView) row.findViewById(R.id.img)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startActivity(new Intent(activity, PhotoDetailsActivity.class)
                                .putExtra("id", newsResponse.getNewsdata().getId())
                                .putExtra("related_content", newsResponse.getNewsdata().getRelated_content())
                                .putExtra("img", newsResponse.getNewsdata().getImage())
                                .putExtra("title", title)
                                .putExtra("publish_date", publishDate));
                        // Finishing here replaces the current screen instead of stacking the new
                        // one on top of it.
                        activity.finish();
                    }
                });

                ((LinearLayout) activity.findViewById(R.id.listView)).addView(row);
                activity.progressBar.setVisibility(View.INVISIBLE);
                // Scrolls back to the top after each row is appended, since rows are added to the
                // list without clearing it.
                activity.scrollView.scrollTo(0, 0);
            }
        } catch (Exception e) {
            activity.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onError(String error)
    {
        activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
