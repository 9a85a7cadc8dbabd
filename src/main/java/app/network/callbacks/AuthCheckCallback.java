/*
 * Acts as both a Retrofit callback and a ResponseCallback. A 2xx body is read as a string and sent
 * straight to next with the HTTP reason phrase as tag, while a non-2xx reply hides loading and
 * shows a fixed Arabic error dialog on SignupActivity.instance without telling next. onSuccess,
 * reached only when this object is called as a ResponseCallback, parses into ResultWrapper;
 * failures go through onError, which hides loading first.
 */
package app.network.callbacks;

import com.galnovo.umniah.activities.SignupActivity;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.InfoDialogHelper;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import listeners.ResponseCallback;
import api.models.ResultWrapper;

public class AuthCheckCallback implements ResponseCallback, Callback {
    public final ResponseCallback next;
    public AuthCheckCallback(Object ctx, ResponseCallback next) {
        this.next = next;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        onError(t.toString());
    }

    @Override
    public void onSuccess(Object response, String tag) {
        if (AppUtils2.isLoadingShown())
            AppUtils2.hideLoading();
        ResultWrapper r = new Gson().fromJson(response.toString(), ResultWrapper.class);
        this.next.onSuccess(r, tag);
    }

    @Override
    public void onResponse(Call call, retrofit2.Response response) {
        try {
            if (response.isSuccessful()) {
                if (response.body() == null) {
                    // A 2xx reply without a body returns here: next is not called and the loading
                    // indicator stays shown.
                    return;
                } else {
                    this.next.onSuccess(((ResponseBody) response.body()).string(), response.raw().message());
                }
            } else {
                if (AppUtils2.isLoadingShown())
                    AppUtils2.hideLoading();
                InfoDialogHelper.showInfoDialog(SignupActivity.instance, "حــدث خطأ الرجاء محاولة لاحقا");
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
