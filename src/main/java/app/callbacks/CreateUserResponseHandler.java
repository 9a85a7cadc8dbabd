package app.callbacks;

import com.galnovo.umniah.activities.VerifyAccount;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.InfoDialogHelper;

import listeners.ResponseCallback;

/**
 * Ends a code resend from VerifyAccount (v1/user/create): hides the progress bar the resend
 * showed and tells the user whether a new message was sent.
 */
public class CreateUserResponseHandler implements ResponseCallback {

    public final VerifyAccount account;
    public final String phone;

    public CreateUserResponseHandler(VerifyAccount host, String phone) {
        this.account = host;
        this.phone = phone;
    }

    @Override
    public void onSuccess(Object response, String message) {
        account.toggleProgressBar();
        InfoDialogHelper.showColoredInfoDialog(account, account.getString(R.string.new_sms), 1);
    }

    @Override
    public void onError(String errorMessage) {
        account.toggleProgressBar();
        InfoDialogHelper.showColoredInfoDialog(account, account.getString(R.string.something_went_wrong), 2);
    }
}
