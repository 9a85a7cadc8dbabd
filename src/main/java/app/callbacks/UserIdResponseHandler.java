/*
 * Stores the user id from a subscriber lookup under USER_ID in shared preferences when the
 * response reports success with status 200. It works with any activity and ignores errors.
 * VerifyResponseHandler uses it after a login succeeds.
 */
package app.callbacks;

import android.app.Activity;

import listeners.ResponseCallback;
import api.models.SubscriberResponse;

public class UserIdResponseHandler implements ResponseCallback {

    public final Activity activity;

    public UserIdResponseHandler(Activity host) {
        this.activity = host;
    }

    @Override
    public void onSuccess(Object response, String message) {
        SubscriberResponse subscriberResponse = (SubscriberResponse) response;

        if (subscriberResponse.success && subscriberResponse.statusCode == 200) {
            final int userId = subscriberResponse.data.userid;
            activity.getSharedPreferences("faisaly", 0).edit().putInt("USER_ID", userId).apply();
        }
    }

    @Override
    public void onError(String errorMessage) {
    }
}
