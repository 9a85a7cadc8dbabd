/*
 * Adapts a ResponseCallback so that a raw success payload is parsed with Gson into a
 * PlayerExchangeResponse and passed on with the same second argument. Errors reach the wrapped
 * callback unchanged.
 */
package app.network.callbacks;

import com.galnovo.umniah.managers.SportsManager;
import com.google.gson.Gson;

import api.models.PlayerExchangeResponse;
import listeners.ResponseCallback;

public class AccountInfoCallback implements ResponseCallback {
    public final ResponseCallback delegate;

    public AccountInfoCallback(SportsManager sportsManager, ResponseCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onSuccess(Object response, String responseString) {
        Gson gson = new Gson();
        // Parsing goes through response.toString(), so a null response or non-JSON text throws
        // here, and the wrapped callback then hears nothing.
        PlayerExchangeResponse playerExchangeResponse = gson.fromJson(response.toString(), PlayerExchangeResponse.class);
        delegate.onSuccess(playerExchangeResponse, responseString);
    }

    @Override
    public void onError(String error) {
        delegate.onError(error);
    }
}
