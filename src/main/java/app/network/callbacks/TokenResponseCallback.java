/*
 * Wraps a ResponseCallback so that the raw success payload is converted by Gson into a
 * StatisticsListResponse before delivery, while errors are forwarded untouched.
 */
package app.network.callbacks;

import com.galnovo.umniah.managers.SportsManager;
import com.google.gson.Gson;

import api.models.StatisticsListResponse;
import listeners.ResponseCallback;

public class TokenResponseCallback implements ResponseCallback {
    public final ResponseCallback delegate;

    public TokenResponseCallback(SportsManager sportsManager, ResponseCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onSuccess(Object response, String responseString) {
        Gson gson = new Gson();
        // A parse failure here propagates to whoever invoked onSuccess, so the delegate hears
        // nothing about it.
        StatisticsListResponse result = gson.fromJson(response.toString(), StatisticsListResponse.class);
        delegate.onSuccess(result, responseString);
    }

    @Override
    public void onError(String error) {
        delegate.onError(error);
    }
}
