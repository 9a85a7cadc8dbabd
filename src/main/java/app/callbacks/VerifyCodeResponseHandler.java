/*
 * VerifyAccount passes this handler along with the code it sends. onSuccess decodes the raw reply
 * with Gson into ObjectResponse and branches on its success flag, while onError only shows a
 * generic failure message. The handler keeps the screen and the phone number it was made with.
 */
package app.callbacks;

import android.content.Intent;

import com.galnovo.umniah.activities.LoginActivity;
import com.galnovo.umniah.activities.VerifyAccount;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.InfoDialogHelper;
import com.google.gson.Gson;

import api.models.ObjectResponse;
import listeners.ResponseCallback;

/**
 * Handles the code check of VerifyAccount (v1/user/verify): an accepted code opens the login
 * screen for the verified phone, a rejected one asks for the correct code.
 */
public class VerifyCodeResponseHandler implements ResponseCallback {

    public final VerifyAccount account;
    public final String phone;

    public VerifyCodeResponseHandler(VerifyAccount host, String phone) {
        this.account = host;
        this.phone = phone;
    }

    @Override
    public void onSuccess(Object response, String message) {
        // The response is turned back into text with toString before parsing, so it must render as
        // the reply's JSON.
        ObjectResponse result = new Gson().fromJson(response.toString(), ObjectResponse.class);
        if (result.success) {
            Intent loginIntent = new Intent(account, LoginActivity.class);
            loginIntent.putExtra("phone", phone);
            account.startActivity(loginIntent);
            // Finishing the verify screen takes it off the back stack, so Back from the login
            // screen does not return to it.
            account.finish();
        } else {
            InfoDialogHelper.showColoredInfoDialog(account, account.getString(R.string.excusme_enter_correct_code), 2);
        }
    }

    @Override
    public void onError(String errorMessage) {
        InfoDialogHelper.showColoredInfoDialog(account, account.getString(R.string.something_went_wrong), 2);
    }
}
