/*
 * Parses a successful reply's text into StandingsResponse with Gson and forwards it to next with
 * the same tag; errors go to next unchanged, and a parse exception propagates to the caller.
 */
package app.network.callbacks;

import api.models.StandingsResponse;
import com.galnovo.umniah.managers.SportsManager;
import com.google.gson.Gson;
import listeners.ResponseCallback;

public class ResultCallback implements ResponseCallback {
    public final ResponseCallback next;
    public ResultCallback(SportsManager mgr, ResponseCallback next) {
        this.next = next;
    }
    @Override
    public void onSuccess(Object response, String tag) {
        StandingsResponse r = new Gson().fromJson(response.toString(), StandingsResponse.class);
        next.onSuccess(r, tag);
    }

    @Override
    public void onError(String err) {
        next.onError(err);
    }
}
