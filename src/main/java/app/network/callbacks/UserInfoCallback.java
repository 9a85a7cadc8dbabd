/*
 * Adapts a caller's ResponseCallback by parsing success payloads into a ContentListResponse, while
 * forwarding errors exactly as received.
 */
package app.network.callbacks;

import com.galnovo.umniah.managers.SportsManager;
import com.google.gson.Gson;

import api.models.ContentListResponse;
import listeners.ResponseCallback;

public class UserInfoCallback implements ResponseCallback {
    public final ResponseCallback delegate;

    public UserInfoCallback(SportsManager sportsManager, ResponseCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onSuccess(Object response, String responseString) {
        Gson gson = new Gson();
        // If Gson cannot parse the toString() text, the exception escapes onSuccess and onError is
        // not called.
        ContentListResponse result = gson.fromJson(response.toString(), ContentListResponse.class);
        delegate.onSuccess(result, responseString);
    }

    @Override
    public void onError(String error) {
        delegate.onError(error);
    }
}
