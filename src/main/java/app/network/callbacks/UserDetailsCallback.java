/*
 * Converts each success payload into a ContentListResponse with Gson and hands it to the wrapped
 * callback. Error strings go through unchanged.
 */
package app.network.callbacks;

import com.galnovo.umniah.managers.SportsManager;
import com.google.gson.Gson;

import api.models.ContentListResponse;
import listeners.ResponseCallback;

public class UserDetailsCallback implements ResponseCallback {
    public final ResponseCallback delegate;

    public UserDetailsCallback(SportsManager sportsManager, ResponseCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onSuccess(Object response, String responseString) {
        Gson gson = new Gson();
        // Parsing uses response.toString(), so a null response or non-JSON text throws here before
        // the delegate is reached.
        ContentListResponse contentListResponse = gson.fromJson(response.toString(), ContentListResponse.class);
        delegate.onSuccess(contentListResponse, responseString);
    }

    @Override
    public void onError(String error) {
        delegate.onError(error);
    }
}
