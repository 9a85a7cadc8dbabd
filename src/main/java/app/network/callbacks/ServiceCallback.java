/*
 * Converts a success payload into a ServiceResponse with Gson for the wrapped callback, and passes
 * errors through unchanged.
 */
package app.network.callbacks;

import com.galnovo.umniah.managers.SportsManager;
import com.google.gson.Gson;

import listeners.ResponseCallback;
import services.ServiceResponse;

public class ServiceCallback implements ResponseCallback {
    public final ResponseCallback delegate;

    public ServiceCallback(SportsManager sportsManager, ResponseCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onSuccess(Object response, String responseString) {
        Gson gson = new Gson();
        // A Gson exception from this line escapes onSuccess; the wrapped callback then receives
        // neither a result nor an error.
        ServiceResponse serviceResponse = gson.fromJson(response.toString(), ServiceResponse.class);
        delegate.onSuccess(serviceResponse, responseString);
    }

    @Override
    public void onError(String error) {
        delegate.onError(error);
    }
}
