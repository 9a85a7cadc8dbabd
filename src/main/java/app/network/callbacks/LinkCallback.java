/*
 * Wraps a ResponseCallback so the raw success payload is parsed by Gson into a LinkResponse; error
 * strings are passed through untouched.
 */
package app.network.callbacks;

import com.galnovo.umniah.managers.SportsManager;
import com.google.gson.Gson;

import favourites.LinkResponse;
import listeners.ResponseCallback;

public class LinkCallback implements ResponseCallback {
    public final ResponseCallback delegate;

    public LinkCallback(SportsManager sportsManager, ResponseCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onSuccess(Object response, String responseString) {
        Gson gson = new Gson();
        // Parsing reads response.toString(), so any object whose text is not JSON for LinkResponse
        // throws here, and onError is not called.
        LinkResponse linkResponse = gson.fromJson(response.toString(), LinkResponse.class);
        delegate.onSuccess(linkResponse, responseString);
    }

    @Override
    public void onError(String error) {
        delegate.onError(error);
    }
}
