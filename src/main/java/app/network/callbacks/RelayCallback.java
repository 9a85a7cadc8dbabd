/*
 * Forwards each success, object and tag as received, and each error string directly to next with
 * no change.
 */
package app.network.callbacks;

import com.galnovo.umniah.managers.SportsManager;
import listeners.ResponseCallback;

public class RelayCallback implements ResponseCallback {
    public final ResponseCallback next;
    public RelayCallback(SportsManager mgr, ResponseCallback next) {
        this.next = next;
    }
    @Override
    public void onSuccess(Object response, String tag) {
        next.onSuccess(response, tag);
    }

    @Override
    public void onError(String err) {
        next.onError(err);
    }
}
