package handlers;

import com.galnovo.umniah.fragments.brief.BriefFragment;

import app.api.response.BriefResponse;
import listeners.ResponseCallback;

/**
 * Shows the club's about text on BriefFragment once the about reply arrives; an error leaves the
 * text as it is.
 */
public class BriefCallback implements ResponseCallback {

    public final BriefFragment fragment;

    public BriefCallback(BriefFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response, String message) {
        BriefResponse briefResponse = (BriefResponse) response;
        if (briefResponse.isSuccess()) {
            fragment.tvBrief.setText(briefResponse.getBriefModel().getDescription_ar());
        }
    }

    @Override
    public void onError(String error) {
    }
}
