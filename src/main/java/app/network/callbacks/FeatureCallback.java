package app.network.callbacks;

import api.models.ErrorInfo;
import com.google.gson.Gson;
import listeners.ResponseCallback;

public class FeatureCallback implements ResponseCallback {
    public final ResponseCallback next;
    public FeatureCallback(CallbackFactory f, ResponseCallback next) {
        this.next = next;
    }
    @Override
    public void onSuccess(Object response, String tag) {
        // Parses into ErrorInfo; any exception from parsing or next ends the call without reaching
        // next.
        try{
            ErrorInfo r = new Gson().fromJson(response.toString(), ErrorInfo.class);
            next.onSuccess(r, tag);
        } catch (Exception ex) {}
    }

    @Override
    public void onError(String err) {
        next.onError(err);
    }
}
