/*
 * Wraps a ResponseCallback so that success payloads are converted by Gson into a MatchesResponse
 * before delivery, while error strings are forwarded untouched.
 */
package app.network.callbacks;

import com.galnovo.umniah.managers.SportsManager;
import com.google.gson.Gson;

import app.model.match.MatchesResponse;
import listeners.ResponseCallback;

public class BalanceCallback implements ResponseCallback {
    public final ResponseCallback delegate;

    public BalanceCallback(SportsManager sportsManager, ResponseCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onSuccess(Object response, String responseString) {
        Gson gson = new Gson();
        // The payload is read from its toString() form, so malformed JSON or a null response
        // throws out of onSuccess and onError is not called.
        MatchesResponse matchesResponse = gson.fromJson(response.toString(), MatchesResponse.class);
        delegate.onSuccess(matchesResponse, responseString);
    }

    @Override
    public void onError(String error) {
        delegate.onError(error);
    }
}
