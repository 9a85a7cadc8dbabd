/*
 * Parses a successful reply's text into PollsResponse with Gson and forwards it to next with the
 * same tag; errors go to next unchanged, and a parse exception propagates to the caller.
 */
package app.network.callbacks;

import app.polls.PollsResponse;
import com.galnovo.umniah.managers.SportsManager;
import com.google.gson.Gson;
import listeners.ResponseCallback;

public class DetailsCallback implements ResponseCallback {
    public final ResponseCallback next;
    public DetailsCallback(SportsManager mgr, ResponseCallback next) {
        this.next = next;
    }
    @Override
    public void onSuccess(Object response, String tag) {
        PollsResponse r = new Gson().fromJson(response.toString(), PollsResponse.class);
        next.onSuccess(r, tag);
    }

    @Override
    public void onError(String err) {
        next.onError(err);
    }
}
