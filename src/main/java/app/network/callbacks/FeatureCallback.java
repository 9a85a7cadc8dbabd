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
        // Parses into ErrorInfo; a parsing exception is passed to next as an error, and an
        // exception from next ends the call.
        ErrorInfo r;
        try{
            r = new Gson().fromJson(response.toString(), ErrorInfo.class);
        } catch (Exception ex) {
            next.onError(ex.toString());
            return;
        }
        try{
            next.onSuccess(r, tag);
        } catch (Exception ex) {}
    }

    @Override
    public void onError(String err) {
        next.onError(err);
    }
}
