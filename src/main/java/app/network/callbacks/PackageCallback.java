package app.network.callbacks;

import com.galnovo.umniah.managers.SportsManager;
import com.google.gson.Gson;
import listeners.ResponseCallback;
import packages.PackageResponse;

/**
 * Parses the response text into PackageResponse and forwards it with the same tag; errors pass
 * through.
 */
public class PackageCallback implements ResponseCallback {
    public final ResponseCallback next;
    public PackageCallback(SportsManager mgr, ResponseCallback next) {
        this.next = next;
    }
    @Override
    public void onSuccess(Object response, String tag) {
        PackageResponse r = new Gson().fromJson(response.toString(), PackageResponse.class);
        next.onSuccess(r, tag);
    }

    @Override
    public void onError(String err) {
        next.onError(err);
    }
}
