/*
 * Parses each success payload into a RankingResponse with Gson before handing it to the wrapped
 * callback; errors go through unchanged.
 */
package app.network.callbacks;

import com.galnovo.umniah.managers.SportsManager;
import com.google.gson.Gson;

import app.ranking.RankingResponse;
import listeners.ResponseCallback;

public class FormResponseCallback implements ResponseCallback {
    public final ResponseCallback delegate;

    public FormResponseCallback(SportsManager sportsManager, ResponseCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onSuccess(Object response, String responseString) {
        Gson gson = new Gson();
        // The JSON is taken from response.toString(); if it does not match, Gson throws here and
        // the delegate receives neither call.
        RankingResponse result = gson.fromJson(response.toString(), RankingResponse.class);
        delegate.onSuccess(result, responseString);
    }

    @Override
    public void onError(String error) {
        delegate.onError(error);
    }
}
