/*
 * Parses a successful reply's text into MatchResponse with Gson and forwards it to next with the
 * same tag; errors go to next unchanged, and a parse exception propagates to the caller.
 */
package app.network.callbacks;

import com.galnovo.umniah.managers.SportsManager;
import com.google.gson.Gson;
import models.MatchResponse;
import listeners.ResponseCallback;

public class ContestCallback implements ResponseCallback {
    public final ResponseCallback next;
    public ContestCallback(SportsManager mgr, ResponseCallback next) {
        this.next = next;
    }
    @Override
    public void onSuccess(Object response, String tag) {
        MatchResponse r = new Gson().fromJson(response.toString(), MatchResponse.class);
        next.onSuccess(r, tag);
    }

    @Override
    public void onError(String err) {
        next.onError(err);
    }
}
