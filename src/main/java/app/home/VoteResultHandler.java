/*
 * Handles the reply to a poll vote. It always hides the loading indicator first, then shows a
 * dialog with the voted_sucess, voted or error text depending on the outcome.
 */
package app.home;

import app.polls.PollsResponse;

import listeners.ResponseCallback;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.InfoDialogHelper;

import poll.PollFragment;

public class VoteResultHandler implements ResponseCallback {
    public final PollOptionsAdapter owner;

    public VoteResultHandler(PollOptionsAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public void onSuccess(Object response, String message) {
        AppUtils2.hideLoading();

        if (((PollsResponse) response).isSuccess()) {
            // Tapping the success dialog's button replaces the screen with a new PollFragment;
            // owner.context must be a LandingActivity for that cast.
            InfoDialogHelper.showInfoDialogWithListener(owner.context,
                    owner.context.getString(R.string.voted_sucess),
                    (dialog, which) -> ((LandingActivity) owner.context)
                            .replaceFragment(new PollFragment(), "PollFragment", true));
        } else {
            InfoDialogHelper.showInfoDialog(owner.context, owner.context.getString(R.string.voted));
        }


    }

    @Override
    public void onError(String message) {
        AppUtils2.hideLoading();
        InfoDialogHelper.showInfoDialog(owner.context, owner.context.getString(R.string.error));

    }
}
