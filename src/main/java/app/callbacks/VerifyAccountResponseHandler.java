/*
 * Handles the reply to a password-recovery code check. The JSON text is parsed into
 * ForgetPasswordModel. Response code "0" opens the login screen with the phone, the entered code
 * and a fromForget flag, then closes this screen. Any other code toggles the progress bar and
 * shows the server's message.
 */
package app.callbacks;

import android.content.Intent;

import com.galnovo.umniah.activities.LoginActivity;
import com.galnovo.umniah.activities.VerifyAccount;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.models.ForgetPasswordModel;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.InfoDialogHelper;
import com.google.gson.Gson;

import listeners.ResponseCallback;

public class VerifyAccountResponseHandler implements ResponseCallback {

    public final VerifyAccount account;
    public final String otp;

    public VerifyAccountResponseHandler(VerifyAccount host, String code) {
        this.account = host;
        this.otp = code;
    }

    @Override
    public void onSuccess(Object response, String message) {
        Gson gson = new Gson();
        // Parsing sits outside the try, so malformed JSON throws from this method rather than
        // reaching the dialog in the catch.
        ForgetPasswordModel forgetPasswordModel = gson.fromJson(response.toString(), ForgetPasswordModel.class);

        try {
            if (forgetPasswordModel.getResultHeader().getResponseCode().equals("0")) {
                Intent loginIntent = new Intent(account, LoginActivity.class);
                loginIntent.putExtra("fromForget", "true");
                loginIntent.putExtra("phone", account.phone);
                loginIntent.putExtra("otp", otp);
                account.startActivity(loginIntent);
                account.finish();
            } else {
                account.toggleProgressBar();
                InfoDialogHelper.showColoredInfoDialog(account, forgetPasswordModel.getResultHeader().getResponseMessage(), 2);
            }
        } catch (Exception e) {
            // A missing result header or response code lands here and shows the generic message
            // without toggling the progress bar.
            InfoDialogHelper.showColoredInfoDialog(account, account.getString(R.string.something_went_wrong), 2);
        }
    }

    @Override
    public void onError(String errorMessage) {
        if (AppUtils2.isLoading()) AppUtils2.hideLoading();
        InfoDialogHelper.showColoredInfoDialog(account, account.getString(R.string.something_went_wrong), 2);
    }
}
