package app.network.callbacks;

import api.models.DataPlanService;
import com.google.gson.Gson;
import listeners.ResponseCallback;

public class ArrayCallback implements ResponseCallback {
    public final ResponseCallback next;
    public ArrayCallback(CallbackFactory f, ResponseCallback next) {
        this.next = next;
    }
    @Override
    public void onSuccess(Object response, String tag) {
        // Parses a JSON array into DataPlanService[]; a parse exception is passed to next as an
        // error.
        DataPlanService[] r;
        try {
            r = new Gson().fromJson(response.toString(), DataPlanService[].class);
        } catch (Exception ex) {
            next.onError(ex.toString());
            return;
        }
        next.onSuccess(r, tag);
    }

    @Override
    public void onError(String err) {
        next.onError(err);
    }
}
