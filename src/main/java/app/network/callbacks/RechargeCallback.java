/*
 * Parses each success payload into a RechargeResponse with Gson and hands it to the wrapped
 * callback. Error strings are forwarded as received.
 */
package app.network.callbacks;

import com.galnovo.umniah.managers.SportsManager;
import com.google.gson.Gson;

import listeners.ResponseCallback;
import recharge.RechargeResponse;

public class RechargeCallback implements ResponseCallback {
    public final ResponseCallback delegate;

    public RechargeCallback(SportsManager sportsManager, ResponseCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onSuccess(Object response, String responseString) {
        Gson gson = new Gson();
        // The JSON is taken from response.toString(), so a null response or non-matching text
        // throws here before the delegate runs.
        RechargeResponse rechargeResponse = gson.fromJson(response.toString(), RechargeResponse.class);
        delegate.onSuccess(rechargeResponse, responseString);
    }

    @Override
    public void onError(String error) {
        delegate.onError(error);
    }
}
