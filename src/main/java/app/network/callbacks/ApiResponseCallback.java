/*
 * Parses a successful reply's text into ApiResponse with Gson and forwards it to next with the
 * same tag; errors go to next unchanged, and a parse exception propagates to the caller.
 */
package app.network.callbacks;

import com.galnovo.umniah.managers.SportsManager;
import com.google.gson.Gson;
import responses.ApiResponse;
import listeners.ResponseCallback;

public class ApiResponseCallback implements ResponseCallback {
    public final ResponseCallback next;
    public ApiResponseCallback(SportsManager mgr, ResponseCallback next) {
        this.next = next;
    }
    @Override
    public void onSuccess(Object response, String tag) {
        ApiResponse r = new Gson().fromJson(response.toString(), ApiResponse.class);
        next.onSuccess(r, tag);
    }

    @Override
    public void onError(String err) {
        next.onError(err);
    }
}
