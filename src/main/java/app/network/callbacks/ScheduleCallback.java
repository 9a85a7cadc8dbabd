/*
 * Parses a successful reply's text into ScheduleResponse with Gson and forwards it to next with
 * the same tag; errors go to next unchanged, and a parse exception propagates to the caller.
 */
package app.network.callbacks;

import com.galnovo.umniah.managers.SportsManager;
import com.google.gson.Gson;
import schedule.ScheduleResponse;
import listeners.ResponseCallback;

public class ScheduleCallback implements ResponseCallback {
    public final ResponseCallback next;
    public ScheduleCallback(SportsManager mgr, ResponseCallback next) {
        this.next = next;
    }
    @Override
    public void onSuccess(Object response, String tag) {
        ScheduleResponse r = new Gson().fromJson(response.toString(), ScheduleResponse.class);
        next.onSuccess(r, tag);
    }

    @Override
    public void onError(String err) {
        next.onError(err);
    }
}
