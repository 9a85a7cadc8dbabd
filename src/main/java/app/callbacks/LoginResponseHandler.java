/*
 * Saves the user id from a subscriber lookup into shared preferences under USER_ID, but only when
 * the response reports success with status 200. Any other response, and any error, changes
 * nothing.
 */
package app.callbacks;

import android.util.Log;

import com.galnovo.umniah.activities.LoginActivity;

import listeners.ResponseCallback;
import api.models.SubscriberResponse;

public class LoginResponseHandler implements ResponseCallback {

    public final LoginActivity activity;

    public LoginResponseHandler(LoginActivity host) {
        this.activity = host;
    }

    @Override
    public void onSuccess(Object response, String message) {
        SubscriberResponse subscriberResponse = (SubscriberResponse) response;

        if (subscriberResponse.success && subscriberResponse.statusCode == 200) {
            final int userId = subscriberResponse.data.userid;
            Log.e(">>>>>>>>", "Facebook: " + userId);
            // apply() updates the in-memory preferences at once and writes them to disk in the
            // background.
            activity.getSharedPreferences("faisaly", 0).edit().putInt("USER_ID", userId).apply();
        }
    }

    @Override
    public void onError(String errorMessage) {
    }
}
