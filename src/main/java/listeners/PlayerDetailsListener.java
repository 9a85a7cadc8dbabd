package listeners;

import com.galnovo.umniah.managers.SportsManager;
import com.google.gson.Gson;

import playerresponse.PackageResponse;

/**
 * Parses the player profile reply (v1/player/view) into PackageResponse and forwards it with the
 * same tag; errors pass through.
 */
public class PlayerDetailsListener implements ResponseCallback {
    public final ResponseCallback next;

    public PlayerDetailsListener(SportsManager mgr, ResponseCallback next) {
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
