package app.network.callbacks;

import com.galnovo.umniah.managers.SportsManager;
import com.google.gson.Gson;

import api.models.SafeParseResponse;
import listeners.ResponseCallback;

/**
 * Parses into SafeParseResponse. Unlike most callbacks here, failures inside onSuccess never
 * propagate; they are reported to the delegate through onError instead.
 */
public class SafeParseCallback implements ResponseCallback {
    public final ResponseCallback delegate;

    public SafeParseCallback(SportsManager sportsManager, ResponseCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onSuccess(Object response, String responseString) {
        try {
            Gson gson = new Gson();
            SafeParseResponse safeParseResponse = gson.fromJson(response.toString(), SafeParseResponse.class);
            delegate.onSuccess(safeParseResponse, responseString);
        } catch (Exception e) {
            // Parsing and delegate errors are reported as errors
            delegate.onError(e.getMessage());
        }
    }

    @Override
    public void onError(String error) {
        delegate.onError(error);
    }
}
