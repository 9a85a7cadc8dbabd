/*
 * Turns each success payload into a CustomMatchListModel with Gson and passes it to the wrapped
 * callback along with the original second argument. Errors pass straight through.
 */
package app.network.callbacks;

import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.models.CustomMatchListModel;
import com.google.gson.Gson;

import listeners.ResponseCallback;

public class MatchListCallback2 implements ResponseCallback {
    public final ResponseCallback delegate;

    public MatchListCallback2(SportsManager sportsManager, ResponseCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onSuccess(Object response, String responseString) {
        Gson gson = new Gson();
        // Any Gson failure here propagates out of onSuccess; no conversion error is routed to the
        // delegate's onError.
        CustomMatchListModel result = gson.fromJson(response.toString(), CustomMatchListModel.class);
        delegate.onSuccess(result, responseString);
    }

    @Override
    public void onError(String error) {
        delegate.onError(error);
    }
}
