/*
 * Sits between the network layer and a caller's ResponseCallback for a categories payload. The
 * converted object replaces the raw response, while the second argument is passed on as received.
 */
package app.network.callbacks;

import com.galnovo.umniah.managers.SportsManager;
import com.google.gson.Gson;

import com.galnovo.umniah.models.categories.CategoriesResponse;
import listeners.ResponseCallback;

/**
 * Parses the response's toString as JSON into CategoriesResponse. Errors pass straight through.
 */
public class UsageCallback implements ResponseCallback {
    public final ResponseCallback delegate;

    public UsageCallback(SportsManager sportsManager, ResponseCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onSuccess(Object response, String responseString) {
        Gson gson = new Gson();
        // A malformed payload makes Gson throw out of onSuccess, and nothing routes that failure
        // to onError.
        CategoriesResponse usageResponse = gson.fromJson(response.toString(), CategoriesResponse.class);
        delegate.onSuccess(usageResponse, responseString);
    }

    @Override
    public void onError(String error) {
        delegate.onError(error);
    }
}
