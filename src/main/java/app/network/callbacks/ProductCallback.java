/*
 * Wraps a ResponseCallback so that success payloads are parsed by Gson into a BriefResponse before
 * delivery, while errors are forwarded untouched.
 */
package app.network.callbacks;

import com.galnovo.umniah.managers.SportsManager;
import com.google.gson.Gson;

import app.api.response.BriefResponse;
import listeners.ResponseCallback;

public class ProductCallback implements ResponseCallback {
    public final ResponseCallback delegate;

    public ProductCallback(SportsManager sportsManager, ResponseCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onSuccess(Object response, String responseString) {
        Gson gson = new Gson();
        // Parsing uses response.toString(); if that text is not valid JSON, the exception escapes
        // onSuccess and onError is not called.
        BriefResponse briefResponse = gson.fromJson(response.toString(), BriefResponse.class);
        delegate.onSuccess(briefResponse, responseString);
    }

    @Override
    public void onError(String error) {
        delegate.onError(error);
    }
}
