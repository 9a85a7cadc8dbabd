/*
 * Parses each success payload into a TeamStatsResponse with Gson and hands it to the wrapped
 * callback. Errors reach that callback unchanged.
 */
package app.network.callbacks;

import com.galnovo.umniah.managers.SportsManager;
import com.google.gson.Gson;

import api.models.TeamStatsResponse;
import listeners.ResponseCallback;

public class OfferCallback implements ResponseCallback {
    public final ResponseCallback delegate;

    public OfferCallback(SportsManager sportsManager, ResponseCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onSuccess(Object response, String responseString) {
        Gson gson = new Gson();
        // A parse exception from this line leaves onSuccess uncaught, so the caller is not
        // notified through onError.
        TeamStatsResponse teamStatsResponse = gson.fromJson(response.toString(), TeamStatsResponse.class);
        delegate.onSuccess(teamStatsResponse, responseString);
    }

    @Override
    public void onError(String error) {
        delegate.onError(error);
    }
}
