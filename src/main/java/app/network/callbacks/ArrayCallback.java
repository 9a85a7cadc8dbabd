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
        // Parses a JSON array into DataPlanService[]; any exception ends the call without reaching
        // next.
        try {
            DataPlanService[] r = new Gson().fromJson(response.toString(), DataPlanService[].class);
            next.onSuccess(r, tag);
        } catch (Exception ex) {}
    }

    @Override
    public void onError(String err) {
        next.onError(err);
    }
}
