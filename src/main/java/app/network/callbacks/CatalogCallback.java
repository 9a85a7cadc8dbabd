/*
 * Converts a raw success payload into a ResponseEnvelope with Gson and hands it to the wrapped
 * callback. Error strings reach that callback without change.
 */
package app.network.callbacks;

import com.galnovo.umniah.managers.SportsManager;
import com.google.gson.Gson;

import models.ResponseEnvelope;
import listeners.ResponseCallback;

public class CatalogCallback implements ResponseCallback {
    public final ResponseCallback delegate;

    public CatalogCallback(SportsManager sportsManager, ResponseCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onSuccess(Object response, String responseString) {
        Gson gson = new Gson();
        // Parsing uses response.toString(), so the network layer must deliver an object that
        // prints as JSON; otherwise the exception leaves onSuccess.
        ResponseEnvelope responseEnvelope = gson.fromJson(response.toString(), ResponseEnvelope.class);
        delegate.onSuccess(responseEnvelope, responseString);
    }

    @Override
    public void onError(String error) {
        delegate.onError(error);
    }
}
