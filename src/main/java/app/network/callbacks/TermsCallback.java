/*
 * Parses a successful reply's text into TournamentListResponse with Gson and forwards it to next
 * with the same tag; errors go to next unchanged, and a parse exception propagates to the caller.
 */
package app.network.callbacks;

import api.models.TournamentListResponse;
import com.galnovo.umniah.managers.SportsManager;
import com.google.gson.Gson;
import listeners.ResponseCallback;

public class TermsCallback implements ResponseCallback {
    public final ResponseCallback next;
    public TermsCallback(SportsManager mgr, ResponseCallback next) {
        this.next = next;
    }
    @Override
    public void onSuccess(Object response, String tag) {
        TournamentListResponse r = new Gson().fromJson(response.toString(), TournamentListResponse.class);
        next.onSuccess(r, tag);
    }

    @Override
    public void onError(String err) {
        next.onError(err);
    }
}
