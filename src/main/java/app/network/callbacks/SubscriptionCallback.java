/*
 * Adapts a caller's ResponseCallback by converting each success payload into a VideoListResponse
 * with Gson. Errors reach the caller unchanged.
 */
package app.network.callbacks;

import com.galnovo.umniah.managers.SportsManager;
import com.google.gson.Gson;

import api.models.VideoListResponse;
import listeners.ResponseCallback;

public class SubscriptionCallback implements ResponseCallback {
    public final ResponseCallback delegate;

    public SubscriptionCallback(SportsManager sportsManager, ResponseCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onSuccess(Object response, String responseString) {
        Gson gson = new Gson();
        // Malformed JSON or a null response throws here, and this class does not route that
        // failure to the delegate's onError.
        VideoListResponse videoListResponse = gson.fromJson(response.toString(), VideoListResponse.class);
        delegate.onSuccess(videoListResponse, responseString);
    }

    @Override
    public void onError(String error) {
        delegate.onError(error);
    }
}
