/*
 * Chooses which live video to play from a video list response. The first of the two leading
 * entries whose Faisali_enabled is 1 has its link stored as the host's current URL and loaded in
 * its web view. Otherwise a no-match dialog appears, and its button closes the screen through
 * FinishOnClickListener. Loading is hidden first, and also on error.
 */
package app.callbacks;

import com.galnovo.umniah.activities.LiveStreamActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.InfoDialogHelper;

import listeners.ResponseCallback;
import api.models.VideoListResponse;

public class LiveStreamResponseHandler implements ResponseCallback {

    public final LiveStreamActivity activity;

    public LiveStreamResponseHandler(LiveStreamActivity host) {
        this.activity = host;
    }

    @Override
    public void onSuccess(Object response, String message) {
        AppUtils2.hideLoading();

        try {
            VideoListResponse videoResponse = (VideoListResponse) response;
            // Only the first two entries are read; a missing second one counts as not flagged. An
            // empty list throws, and the catch below shows the same dialog as when neither entry
            // is flagged.
            int firstId = videoResponse.data.get(0).Faisali_enabled;
            int secondId = videoResponse.data.size() > 1 ? videoResponse.data.get(1).Faisali_enabled : 0;
            // When both entries are flagged the first one wins, so the second entry is used only
            // when the first is not flagged.
            if (firstId == 1) {
                activity.currentUrl = videoResponse.data.get(0).video_link;
                activity.webView.loadUrl(activity.currentUrl);
            } else if (secondId == 1) {
                activity.currentUrl = videoResponse.data.get(1).video_link;
                activity.webView.loadUrl(activity.currentUrl);
            } else {
                InfoDialogHelper.showInfoDialogWithListener(activity
                        , activity.getString(R.string.dont_have_match)
                        , new FinishOnClickListener(this));
            }
        } catch (Exception e) {
            InfoDialogHelper.showInfoDialogWithListener(activity
                    , activity.getString(R.string.dont_have_match)
                    , new FinishOnClickListener(this));
        }
    }

    @Override
    public void onError(String errorMessage) {
        // No dialog appears on error, so the screen stays open with whatever the web view already
        // shows.
        AppUtils2.hideLoading();
    }
}
