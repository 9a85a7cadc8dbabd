/*
 * Reports the result of posting a news comment back to the news details screen. A successful
 * response shows an in-review notice, and an unsuccessful one is only logged. A response of
 * another type is swallowed by the catch, and the progress bar is hidden on every path, including
 * errors.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;

import com.galnovo.umniah.activities.NewsDetailsActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.InfoDialogHelper;

import listeners.ResponseCallback;
import api.models.ObjectResponse;

public class CommentSubmitHandler implements ResponseCallback {
    public final NewsDetailsActivity activity;

    public CommentSubmitHandler(NewsDetailsActivity commentsActivity) {
        this.activity = commentsActivity;
    }

    @Override
    public void onSuccess(Object response, String message) {
        try {
            ObjectResponse obj = (ObjectResponse) response;
            if (obj.success) {
                Log.d("NewsDetailsActivity", "comment submitted successfully");
                InfoDialogHelper.showInfoDialog(activity, activity.getString(R.string.comment_inreview));
            } else {
                Log.d("NewsDetailsActivity", "error submitting comment");
            }
        } catch (Exception e) {
        } finally {
            // Hiding in finally also covers the swallowed exception, so the bar does not stay
            // visible after any response.
            activity.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onError(String errorMessage) {
        activity.progressBar.setVisibility(View.INVISIBLE);
        Log.d("ADD_COMMENT", errorMessage);
        InfoDialogHelper.showInfoDialog(activity, activity.getString(R.string.error));
    }
}
