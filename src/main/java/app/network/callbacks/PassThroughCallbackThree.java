/*
 * Passes success and error calls through to the wrapped callback exactly as received. The delegate
 * gets the unparsed response object and must do any conversion itself.
 */
package app.network.callbacks;

import com.galnovo.umniah.managers.SportsManager;

import listeners.ResponseCallback;

public class PassThroughCallbackThree implements ResponseCallback {
    public final ResponseCallback delegate;

    public PassThroughCallbackThree(SportsManager sportsManager, ResponseCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onSuccess(Object response, String responseString) {
        delegate.onSuccess(response, responseString);
    }

    @Override
    public void onError(String error) {
        delegate.onError(error);
    }
}
