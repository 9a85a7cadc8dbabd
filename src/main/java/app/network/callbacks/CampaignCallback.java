/*
 * Adapts a caller's ResponseCallback by parsing each success payload into a TeamInfoResponse and
 * forwarding the result with the original second argument. Errors pass straight through.
 */
package app.network.callbacks;

import com.galnovo.umniah.managers.SportsManager;
import com.google.gson.Gson;

import api.models.TeamInfoResponse;
import listeners.ResponseCallback;

public class CampaignCallback implements ResponseCallback {
    public final ResponseCallback delegate;

    public CampaignCallback(SportsManager sportsManager, ResponseCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onSuccess(Object response, String responseString) {
        Gson gson = new Gson();
        // A Gson parse failure propagates to whoever invoked onSuccess; it is not turned into an
        // onError call.
        TeamInfoResponse teamInfoResponse = gson.fromJson(response.toString(), TeamInfoResponse.class);
        delegate.onSuccess(teamInfoResponse, responseString);
    }

    @Override
    public void onError(String error) {
        delegate.onError(error);
    }
}
