/*
 * Adapts a caller's ResponseCallback by parsing success payloads into a VideoResponse with Gson,
 * while error delivery stays unchanged.
 */
package app.network.callbacks;

import com.galnovo.umniah.managers.SportsManager;
import com.google.gson.Gson;

import listeners.ResponseCallback;
import videos.VideoResponse;

public class ProfileSummaryCallback implements ResponseCallback {
    public final ResponseCallback delegate;

    public ProfileSummaryCallback(SportsManager sportsManager, ResponseCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onSuccess(Object response, String responseString) {
        Gson gson = new Gson();
        // The object delivered must print as JSON through toString(); otherwise Gson throws here,
        // and the delegate receives neither call.
        VideoResponse videoResponse = gson.fromJson(response.toString(), VideoResponse.class);
        delegate.onSuccess(videoResponse, responseString);
    }

    @Override
    public void onError(String error) {
        delegate.onError(error);
    }
}
