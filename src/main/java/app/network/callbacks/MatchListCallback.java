/*
 * Parses a successful reply's text into CustomMatchListModel with Gson and forwards it to next
 * with the same tag; errors go to next unchanged, and a parse exception propagates to the caller.
 */
package app.network.callbacks;

import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.models.CustomMatchListModel;
import com.google.gson.Gson;
import listeners.ResponseCallback;

public class MatchListCallback implements ResponseCallback {
    public final ResponseCallback next;
    public MatchListCallback(SportsManager mgr, ResponseCallback next) {
        this.next = next;
    }
    @Override
    public void onSuccess(Object response, String tag) {
        CustomMatchListModel r = new Gson().fromJson(response.toString(), CustomMatchListModel.class);
        next.onSuccess(r, tag);
    }

    @Override
    public void onError(String err) {
        next.onError(err);
    }
}
