/*
 * Adapts a caller's ResponseCallback by parsing success payloads into a StatusResponse3, while
 * leaving error delivery unchanged.
 */
package app.network.callbacks;

import com.galnovo.umniah.managers.SportsManager;
import com.google.gson.Gson;

import api.models.StatusResponse3;
import listeners.ResponseCallback;

public class NewsCallback2 implements ResponseCallback {
    public final ResponseCallback delegate;

    public NewsCallback2(SportsManager sportsManager, ResponseCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onSuccess(Object response, String responseString) {
        Gson gson = new Gson();
        // The payload's toString() must be JSON matching StatusResponse3; otherwise the thrown
        // exception escapes to whoever called onSuccess.
        StatusResponse3 statusResponse3 = gson.fromJson(response.toString(), StatusResponse3.class);
        delegate.onSuccess(statusResponse3, responseString);
    }

    @Override
    public void onError(String error) {
        delegate.onError(error);
    }
}
