/*
 * Reports the outcome of posting a comment on a photo back to the photo details screen. A
 * successful response shows an in-review notice, and an unsuccessful one is only logged. A
 * response of another type is swallowed by the catch, and the progress bar is hidden in every
 * case.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;

import com.galnovo.umniah.activities.PhotoDetailsActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.InfoDialogHelper;

import listeners.ResponseCallback;
import api.models.ObjectResponse;

public class PhotoCommentHandler implements ResponseCallback {
    public final PhotoDetailsActivity activity;

    public PhotoCommentHandler(PhotoDetailsActivity commentsActivity) {
        this.activity = commentsActivity;
    }

    @Override
    public void onSuccess(Object response, String message) {
        try {
            ObjectResponse obj = (ObjectResponse) response;
            if (obj.success) {
                Log.d("PhotoDetailsActivity", "comment submitted successfully");
                InfoDialogHelper.showInfoDialog(activity, activity.getString(R.string.comment_inreview));
            } else {
                Log.d("PhotoDetailsActivity", "error submitting comment");
            }
        } catch (Exception e) {
        } finally {
            // Hiding in finally covers the swallowed exception too, so the bar does not stay
            // visible after a response.
            activity.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Errors are shown to the user, and the progress bar is cleared.
     */
    @Override
    public void onError(String errorMessage) {
        Log.d("PhotoDetailsActivity", "error submitting comment: " + errorMessage);
        activity.progressBar.setVisibility(View.INVISIBLE);
        InfoDialogHelper.showInfoDialog(activity, activity.getString(R.string.error));
    }
}
