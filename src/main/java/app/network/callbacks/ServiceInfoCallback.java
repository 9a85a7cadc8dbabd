/*
 * Parses a successful reply into SubscriptionInfo with Gson and hands it to next with the same
 * tag; error strings are forwarded to next unchanged.
 */
package app.network.callbacks;

import api.models.SubscriptionInfo;
import com.google.gson.Gson;
import listeners.ResponseCallback;

public class ServiceInfoCallback implements ResponseCallback {
    public final ResponseCallback next;
    public ServiceInfoCallback(CallbackFactory f, ResponseCallback next) {
        this.next = next;
    }
    @Override
    public void onSuccess(Object response, String tag) {
        // If parsing or next throws, the exception is reported to next through onError.
        try{
            SubscriptionInfo r = new Gson().fromJson(response.toString(), SubscriptionInfo.class);
            next.onSuccess(r, tag);
        } catch (Exception ex) {
            // ex.toString() gives the exception's class name followed by its message, if it has
            // one.
            next.onError(ex.toString());
        }
    }

    @Override
    public void onError(String err) {
        next.onError(err);
    }
}
