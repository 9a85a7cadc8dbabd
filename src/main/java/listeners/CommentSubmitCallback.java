package listeners;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.InfoDialogHelper;

/**
 * The reply to a posted comment: ends the loading; on success tells the user the comment awaits
 * review.
 */
public class CommentSubmitCallback implements ResponseCallback {

    public final ChatViewModel model;

    public CommentSubmitCallback(ChatViewModel model) {
        this.model = model;
    }

    @Override
    public void onSuccess(Object response, String message) {
        model.loading.set(false);
        InfoDialogHelper.showInfoDialog(model.context, model.context.getString(R.string.comment_inreview));
    }

    @Override
    public void onError(String error) {
        model.loading.set(false);
    }
}
