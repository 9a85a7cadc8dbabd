/*
 * Wraps a ResponseCallback so that the raw success payload is converted by Gson into a
 * GetNewsV2Wrapper before delivery. Error strings are forwarded without change.
 */
package app.network.callbacks;

import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.models.getnewsv2.GetNewsV2Wrapper;
import com.google.gson.Gson;

import listeners.ResponseCallback;

public class NewsV2Callback implements ResponseCallback {
    public final ResponseCallback delegate;

    public NewsV2Callback(SportsManager sportsManager, ResponseCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onSuccess(Object response, String responseString) {
        Gson gson = new Gson();
        // Reading response.toString() means a null response or a non-JSON payload throws here, and
        // the delegate receives neither onSuccess nor onError.
        GetNewsV2Wrapper getNewsV2Wrapper = gson.fromJson(response.toString(), GetNewsV2Wrapper.class);
        delegate.onSuccess(getNewsV2Wrapper, responseString);
    }

    @Override
    public void onError(String error) {
        delegate.onError(error);
    }
}
