/*
 * Converts a success payload into an ApiResponse with Gson for the wrapped callback, and forwards
 * error strings as they arrive.
 */
package app.network.callbacks;

import com.galnovo.umniah.managers.SportsManager;
import com.google.gson.Gson;

import app.model.ApiResponse;
import listeners.ResponseCallback;

public class InvoiceCallback implements ResponseCallback {
    public final ResponseCallback delegate;

    public InvoiceCallback(SportsManager sportsManager, ResponseCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onSuccess(Object response, String responseString) {
        Gson gson = new Gson();
        // A null response or malformed JSON makes this line throw out of onSuccess rather than
        // reach the delegate's onError.
        ApiResponse apiResponse = gson.fromJson(response.toString(), ApiResponse.class);
        delegate.onSuccess(apiResponse, responseString);
    }

    @Override
    public void onError(String error) {
        delegate.onError(error);
    }
}
