/*
 * Parses a successful reply's text into MatchesResponse with Gson and forwards it to next with the
 * same tag; errors go to next unchanged, and a parse exception propagates to the caller.
 */
package app.network.callbacks;

import app.model.prediction.MatchesResponse;
import com.galnovo.umniah.managers.SportsManager;
import com.google.gson.Gson;
import listeners.ResponseCallback;

public class ItemCallback implements ResponseCallback {
    public final ResponseCallback next;
    public ItemCallback(SportsManager mgr, ResponseCallback next) {
        this.next = next;
    }
    @Override
    public void onSuccess(Object response, String tag) {
        MatchesResponse r = new Gson().fromJson(response.toString(), MatchesResponse.class);
        next.onSuccess(r, tag);
    }

    @Override
    public void onError(String err) {
        next.onError(err);
    }
}
