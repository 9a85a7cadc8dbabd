/*
 * Converts a success payload into a PackageResponse with Gson for the wrapped callback, and passes
 * error strings through as received.
 */
package app.network.callbacks;

import com.galnovo.umniah.managers.SportsManager;
import com.google.gson.Gson;

import packages.PackageResponse;
import listeners.ResponseCallback;

public class PackageCallback2 implements ResponseCallback {
    public final ResponseCallback delegate;

    public PackageCallback2(SportsManager sportsManager, ResponseCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onSuccess(Object response, String responseString) {
        Gson gson = new Gson();
        // The JSON comes from response.toString(); malformed text or a null response throws here
        // instead of reaching the delegate.
        PackageResponse packageResponse = gson.fromJson(response.toString(), PackageResponse.class);
        delegate.onSuccess(packageResponse, responseString);
    }

    @Override
    public void onError(String error) {
        delegate.onError(error);
    }
}
