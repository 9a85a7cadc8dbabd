/*
 * Parses the success text into ErrorResponse with Gson and forwards it with its tag to next; error
 * strings pass through untouched, and Gson exceptions are not caught here.
 */
package app.network.callbacks;

import api.models.ErrorResponse;
import com.google.gson.Gson;
import listeners.ResponseCallback;

public class ZoneCallback implements ResponseCallback {
    public final ResponseCallback next;
    public ZoneCallback(CallbackFactory f, ResponseCallback next) {
        this.next = next;
    }
    @Override
    public void onSuccess(Object response, String tag) {
        ErrorResponse r = new Gson().fromJson(response.toString(), ErrorResponse.class);
        next.onSuccess(r, tag);
    }

    @Override
    public void onError(String err) {
        next.onError(err);
    }
}
