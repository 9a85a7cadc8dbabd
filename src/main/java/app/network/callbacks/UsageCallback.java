package app.network.callbacks;

import com.galnovo.umniah.managers.SportsManager;
import com.google.gson.Gson;

import usage.UsageResponse;
import listeners.ResponseCallback;

/**
 * Parses the response's toString as JSON into UsageResponse. Errors pass straight through.
 */
public class UsageCallback implements ResponseCallback {
    public final ResponseCallback delegate;

    public UsageCallback(SportsManager sportsManager, ResponseCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onSuccess(Object response, String responseString) {
        Gson gson = new Gson();
        // Malformed JSON throws here, so neither delegate method runs.
        UsageResponse usageResponse = gson.fromJson(response.toString(), UsageResponse.class);
        delegate.onSuccess(usageResponse, responseString);
    }

    @Override
    public void onError(String error) {
        delegate.onError(error);
    }
}
