/*
 * Builds JSON bodies for two account requests, a password change and a digital-user login, and
 * posts each through a new ConnectionManagerChannel. Credential fields are passed through
 * AppUtils2.encrypt before they are added, while profile and provider fields go as given. Both
 * requests end by hiding the shared progress indicator if it is showing and then calling the
 * caller's callback. The login path does this with an inline callback and the change path with
 * ChangePasswordCallback.
 */
package app.network.callbacks;

import android.content.Context;

import com.galnovo.umniah.managers.ConnectionManagerChannel;
import com.galnovo.umniah.utilities.AppUtils2;
import com.google.gson.JsonObject;

import listeners.ResponseCallback;

public class AccountPasswordActions {
    public void changePassword(Context context, String oldPass, String newPass, ResponseCallback callback) {
        JsonObject body = new JsonObject();
        // The user name is not a parameter here; it comes from AppUtils2.getUserName for this
        // context and is encrypted like both passwords.
        body.addProperty("UserName", AppUtils2.encrypt(AppUtils2.getUserName(context), context));
        body.addProperty("OldPassword", AppUtils2.encrypt(oldPass, context));
        body.addProperty("NewPassword", AppUtils2.encrypt(newPass, context));
        body.addProperty("ProfileType", "OTP");
        body.addProperty("OTPProvideName", "UMNIAH");
        ConnectionManagerChannel connectionManager = new ConnectionManagerChannel();
        connectionManager.sendRawPost("digitalapis/changepassword", body, new ChangePasswordCallback(this, callback));
    }

    public void digitalUserLogin(Context context, String userName, String password, String profileType, String otpProviderName, ResponseCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("UserName", AppUtils2.encrypt(userName, context));
        body.addProperty("ProfileType", profileType);
        body.addProperty("OTPProvideName", otpProviderName);
        body.addProperty("Password", AppUtils2.encrypt(password, context));
        // These keys are always sent with fixed values, whatever the caller passes, so every login
        // body carries the same set of keys.
        body.addProperty("SocilaMediaName", "");
        body.addProperty("LoginOption", "ALL");
        body.addProperty("Version", "");
        body.addProperty("Email", "");
        body.addProperty("FirstName", "");
        body.addProperty("LastName", "");

        ConnectionManagerChannel connectionManager = new ConnectionManagerChannel();
        connectionManager.sendRawPost("digitalapis/digitaluserlogin", body, new ResponseCallback() {
            @Override
            public void onSuccess(Object response, String requestUrl) {
                // Progress is hidden before the caller's callback runs, so any UI work the caller
                // does sees the indicator already gone.
                if (AppUtils2.isProgressShowing()) {
                    AppUtils2.hideProgress();
                }
                // An exception thrown by the caller's onSuccess is handed to the caller's
                // onError.
                try {
                    callback.onSuccess(response, requestUrl);
                } catch (Exception e) {
                    callback.onError(e.toString());
                }
            }
            @Override
            public void onError(String error) {
                // The error path also hides the indicator, so the loader closes however the
                // request ends.
                if (AppUtils2.isProgressShowing()) {
                    AppUtils2.hideProgress();
                }
                callback.onError(error);
            }
        });
    }
}
