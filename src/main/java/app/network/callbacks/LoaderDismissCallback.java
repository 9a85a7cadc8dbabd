/*
 * Forwards results unchanged to a wrapped callback after hiding the shared progress indicator if
 * it is showing. It behaves like the inline callback in AccountPasswordActions.digitalUserLogin.
 */
package app.network.callbacks;

import com.galnovo.umniah.utilities.AppUtils2;

import listeners.ResponseCallback;

public class LoaderDismissCallback implements ResponseCallback {
    public final ResponseCallback delegate;

    public LoaderDismissCallback(AccountPasswordActions accountPasswordActions, ResponseCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onSuccess(Object response, String requestUrl) {
        if (AppUtils2.isProgressShowing()) {
            AppUtils2.hideProgress();
        }
        // A throw from the wrapped onSuccess is passed on to onError.
        try {
            delegate.onSuccess(response, requestUrl);
        } catch (Exception e) {
            delegate.onError(e.toString());
        }
    }

    @Override
    public void onError(String error) {
        // The error path hides the indicator as well, so the loader closes whichever way the
        // request ends, before the wrapped callback runs.
        if (AppUtils2.isProgressShowing()) {
            AppUtils2.hideProgress();
        }
        delegate.onError(error);
    }
}
