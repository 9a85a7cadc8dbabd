/*
 * Maps a Retrofit response onto next. A 2xx body is read as a string and passed on with the HTTP
 * reason phrase as tag, and other codes except 401 become an error of code, space and reason, such
 * as "500 Server Error". onSuccess and onError hide the loading indicator before forwarding, while
 * onFailure forwards the throwable's text without hiding it.
 */
package app.network.callbacks;

import com.galnovo.umniah.utilities.AppUtils2;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import listeners.ResponseCallback;

public class RetryCallback implements ResponseCallback, Callback {
    public final ResponseCallback next;
    public RetryCallback(Object ctx, ResponseCallback next) {
        this.next = next;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        this.next.onError(t.toString());
    }

    @Override
    public void onSuccess(Object response, String tag) {
        if (AppUtils2.isLoadingShown())
            AppUtils2.hideLoading();
        this.next.onSuccess(response, tag);
    }

    @Override
    public void onResponse(Call call, retrofit2.Response response) {
        try {
            // When the HTTP code is 401 nothing else runs: no callback, and loading is not hidden.
            if (response.raw().code() == 401) return;

            if (response.isSuccessful()) {
                // A 2xx reply without a body returns silently: next is not called and the loading
                // indicator stays shown.
                if (response.body() == null) {
                    return;
                } else {
                    // This goes to next directly, not through this.onSuccess, so the loading
                    // indicator is not hidden on this path.
                    this.next.onSuccess(((ResponseBody) response.body()).string(), response.raw().message());
                }
            } else {
                // An unsuccessful response hides loading and reports the status to next as an
                // error.
                if (AppUtils2.isLoadingShown())
                    AppUtils2.hideLoading();
                this.next.onError(response.raw().code() + " " + response.raw().message());
            }
        } catch (IOException e) {
            onError(e.toString());
        }
    }

    @Override
    public void onError(String err) {
        if (AppUtils2.isLoadingShown())
            AppUtils2.hideLoading();
        this.next.onError(err);
    }
}
