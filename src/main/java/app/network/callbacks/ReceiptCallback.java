/*
 * Wraps a ResponseCallback so that the raw success payload is converted by Gson into a
 * ReceiptResponse before it reaches the delegate. Errors go through untouched.
 */
package app.network.callbacks;

import com.galnovo.umniah.managers.SportsManager;
import com.google.gson.Gson;

import api.content.ReceiptResponse;
import listeners.ResponseCallback;

public class ReceiptCallback implements ResponseCallback {
    public final ResponseCallback delegate;

    public ReceiptCallback(SportsManager sportsManager, ResponseCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onSuccess(Object response, String responseString) {
        Gson gson = new Gson();
        // Any parse failure propagates out of onSuccess; this class never turns it into an onError
        // call.
        ReceiptResponse receiptResponse = gson.fromJson(response.toString(), ReceiptResponse.class);
        delegate.onSuccess(receiptResponse, responseString);
    }

    @Override
    public void onError(String error) {
        delegate.onError(error);
    }
}
