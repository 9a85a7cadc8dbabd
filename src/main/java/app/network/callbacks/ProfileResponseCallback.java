/*
 * Converts each success payload into a RankResponse with Gson and forwards it with the original
 * second argument. Error strings pass straight through.
 */
package app.network.callbacks;

import com.galnovo.umniah.managers.SportsManager;
import com.google.gson.Gson;

import referral.model.RankResponse;
import listeners.ResponseCallback;

public class ProfileResponseCallback implements ResponseCallback {
    public final ResponseCallback delegate;

    public ProfileResponseCallback(SportsManager sportsManager, ResponseCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onSuccess(Object response, String responseString) {
        Gson gson = new Gson();
        // A null response or malformed JSON throws from this line out to the caller of onSuccess
        // rather than to the delegate.
        RankResponse result = gson.fromJson(response.toString(), RankResponse.class);
        delegate.onSuccess(result, responseString);
    }

    @Override
    public void onError(String error) {
        delegate.onError(error);
    }
}
