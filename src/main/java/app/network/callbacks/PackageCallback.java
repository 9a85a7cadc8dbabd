package app.network.callbacks;

import com.galnovo.umniah.managers.SportsManager;
import com.google.gson.Gson;
import listeners.ResponseCallback;
import com.galnovo.umniah.models.cities.CitiesResponse;

/**
 * Parses the response text (the city list) into CitiesResponse and forwards it with the same
 * tag; errors pass through.
 */
public class PackageCallback implements ResponseCallback {
    public final ResponseCallback next;
    public PackageCallback(SportsManager mgr, ResponseCallback next) {
        this.next = next;
    }
    @Override
    public void onSuccess(Object response, String tag) {
        CitiesResponse r = new Gson().fromJson(response.toString(), CitiesResponse.class);
        next.onSuccess(r, tag);
    }

    @Override
    public void onError(String err) {
        next.onError(err);
    }
}
