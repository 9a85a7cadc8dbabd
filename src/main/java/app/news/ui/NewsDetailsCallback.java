/*
 * Fills a news details screen from a GetNewsV2Wrapper, using only the response's first item and
 * only when it reports success with status 200. The header image, title, date and HTML description
 * are written into the fragment's views. The first related-content entry, a comma-separated list
 * of ids, is parsed into the fragment's pendingIds, and loadContents is then called with them and
 * the view given to the constructor. Any exception outside the image block hides the fragment's
 * progress bar and stops the rest of the update.
 */
package app.news.ui;

import android.view.View;

import listeners.ResponseCallback;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.news.NewsDetailsFragment;
import com.galnovo.umniah.models.getnewsv2.GetNewsV2Wrapper;
import com.bumptech.glide.Glide;

import java.util.Objects;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

public class NewsDetailsCallback implements ResponseCallback {

    public final NewsDetailsFragment fragment;

    public final View view;

    public NewsDetailsCallback(NewsDetailsFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onSuccess(Object response, String message) {
        GetNewsV2Wrapper wrapper = (GetNewsV2Wrapper) response;
        try {
            if (wrapper.isSuccess() && wrapper.getStatusCode() == 200) {
                // The image block has its own catch: a missing first image ends only this block,
                // so imageUrl is left unchanged while the text fields are still filled.
                try {
                    String imgUrls = wrapper.getGetNewsV2Model().getItems().get(0).getImages().get(0);
                    if (imgUrls == null || imgUrls.trim().isEmpty()) {
                        fragment.imageView.setImageResource(R.drawable.ic_no_img);
                    } else {
                        // Glide loads the image asynchronously and shows the placeholder if the
                        // download fails.
                        Glide.with(fragment.requireActivity()).load(imgUrls)
                                .error(R.drawable.ic_no_img).dontAnimate()
                                .into(fragment.imageView);
                    }
                    fragment.imageUrl = imgUrls;
                } catch (Exception e2) {
                }

                String title = wrapper.getGetNewsV2Model().getItems().get(0).getTitle_ar();
                String date = wrapper.getGetNewsV2Model().getItems().get(0).getPublished_date();
                String desc = wrapper.getGetNewsV2Model().getItems().get(0).getDescription_ar();
                String thumb = wrapper.getGetNewsV2Model().getItems().get(0).getImages().isEmpty() ? null
                        : wrapper.getGetNewsV2Model().getItems().get(0).getImages().get(0);
                Objects.requireNonNull(fragment);
                // With no related content, subject keeps whatever value the fragment already held.
                if (wrapper.getGetNewsV2Model().getItems().get(0).getRelated_content().size() > 0) {
                    fragment.subject = wrapper.getGetNewsV2Model().getItems().get(0).getRelated_content().get(0);
                }

                if (title != null) {
                    fragment.titleView.setText(title);
                }

                if (date != null) {
                    fragment.dateView.setText(date);
                }

                if (desc != null) {
                    // HtmlHttpImageGetter fetches images referenced in the HTML over HTTP and
                    // draws them inside the text view.
                    fragment.descView.setHtml(desc,
                            new HtmlHttpImageGetter(fragment.descView));
                }
                if (fragment.subject != null) {
                    // Example: " 12, 7,x" becomes "12,7,x" and splits into three parts; 12 and 7
                    // are added, while "x" throws NumberFormatException and is skipped.
                    fragment.subject = fragment.subject.replace(" ", "");
                    String[] split = fragment.subject.split(",");
                    for (String str : split) {
                        try {
                            fragment.pendingIds.add(Integer.parseInt(str));
                        } catch (NumberFormatException e) {
                        }
                    }
                    // loadContents receives the whole pendingIds list, which this method appends
                    // to but never clears.
                    fragment.loadContents(fragment.pendingIds, view);
                }
            }
        } catch (Exception e3) {
            fragment.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onFailure(String message) {

    }
}
