/*
 * Fills the news details screen from a news response: the image through Glide or a placeholder,
 * then the title, date and HTML body. The related-news id list is parsed and handed to the host's
 * loadRelatedNews. A response without success and status 200 only toggles progress, as does an
 * error. A failure while filling the views hides the progress bar instead.
 */
package app.callbacks;

import android.view.View;

import com.galnovo.umniah.activities.NewsDetailsActivity;
import com.galnovo.umniah.faisaly.R;
import com.bumptech.glide.Glide;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

import listeners.ResponseCallback;
import api.models.NewsResponse;

public class NewsDetailsResponseHandler implements ResponseCallback {

    public final NewsDetailsActivity activity;

    public NewsDetailsResponseHandler(NewsDetailsActivity host) {
        this.activity = host;
    }

    @Override
    public void onSuccess(Object response, String message) {
        NewsResponse newsResponse = (NewsResponse) response;

        try {
            if (newsResponse.isSuccess() && newsResponse.getStatusCode() == 200) {
                // The image step has its own catch, so a failure loading the image still lets the
                // text fields fill.
                try {
                    String mainImage = newsResponse.getNewsdata().getImage();
                    if (mainImage != null && !mainImage.trim().isEmpty()) {
                        // A blank or whitespace-only URL skips Glide and sets the placeholder
                        // directly; the placeholder also shows while a real image loads.
                        Glide.with(activity).load(mainImage).placeholder(R.drawable.ic_no_img).into(activity.image);
                    } else {
                        activity.image.setImageResource(R.drawable.ic_no_img);
                    }
                } catch (Exception ignored) {
                }
                String newTitle = newsResponse.getNewsdata().getTitle_ar();
                String newsDate = newsResponse.getNewsdata().getPublished_date();
                String newsContent = newsResponse.getNewsdata().getDescription_ar();
                newsResponse.getNewsdata().getImage();
                activity.newsText = newsResponse.getNewsdata().getRelated_content();
                if (newTitle != null) {
                    activity.title.setText(newTitle);
                }
                if (newsDate != null) {
                    activity.timeDateCard.setText(newsDate);
                }
                if (newsContent != null) {
                    activity.description.setHtml(newsContent, new HtmlHttpImageGetter(activity.description));
                }
                if (activity.newsText != null) {
                    // Related content is a comma-separated id list. For example, "12, 7,x" becomes
                    // "12,7,x", parses to 12 and 7, and x is skipped by the catch. Ids are
                    // appended to relatedIds, which is not cleared here.
                    activity.newsText = activity.newsText.replace(" ", "");
                    String[] array = activity.newsText.split(",");
                    for (String anArray : array) {
                        try {
                            activity.relatedIds.add(Integer.parseInt(anArray));
                        } catch (NumberFormatException e) {
                        }
                    }
                    activity.loadRelatedNews(activity.relatedIds);
                }

                // Progress is toggled once the response has been handled, whatever its status.
                activity.toggleProgress();
            } else {
                activity.toggleProgress();
            }
        } catch (Exception e) {
            activity.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onError(String errorMessage) {
        activity.toggleProgress();
    }
}
