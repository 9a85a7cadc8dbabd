/*
 * Turns the reply text into ReferralModel with Gson and gives it to next along with the original
 * tag; errors are forwarded as they are, and parse exceptions escape to the caller.
 */
package app.network.callbacks;

import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.models.referral.ReferralModel;
import com.google.gson.Gson;
import listeners.ResponseCallback;

public class ReferralModelCallback implements ResponseCallback {
    public final ResponseCallback next;
    public ReferralModelCallback(SportsManager mgr, ResponseCallback next) {
        this.next = next;
    }
    @Override
    public void onSuccess(Object response, String tag) {
        ReferralModel r = new Gson().fromJson(response.toString(), ReferralModel.class);
        next.onSuccess(r, tag);
    }

    @Override
    public void onError(String err) {
        next.onError(err);
    }
}
