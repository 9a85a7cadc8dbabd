/*
 * Adapts a Retrofit call for GetNewsV2Wrapper into Handler messages. A 2xx reply with a body is
 * put in a Bundle under CustomModel and sent to handlerSuccess; transport failures, empty bodies
 * and non-2xx codes all reach handlerFailure as a Bundle holding the throwable's message under
 * FAILURE_MSG.
 */
package app.network.callbacks;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.models.getnewsv2.GetNewsV2Wrapper;

import retrofit2.Call;
import retrofit2.Callback;

public class NewsCallback implements Callback<GetNewsV2Wrapper> {
    public final Handler handlerSuccess;
    public final Handler handlerFailure;
    public NewsCallback(SportsManager mgr, Handler handlerSuccess, Handler handlerFailure) {
        this.handlerSuccess = handlerSuccess;
        this.handlerFailure = handlerFailure;
    }

    @Override
    public void onFailure(Call<GetNewsV2Wrapper> call, Throwable t) {
        Message handlerMessage = new Message();
        Bundle bundle = new Bundle();
        // For a non-2xx reply this text is built by onResponse, for example "HTTP 404"; for other
        // throwables getMessage may be null.
        bundle.putString("FAILURE_MSG", t.getMessage());
        handlerMessage.setData(bundle);
        handlerFailure.sendMessage(handlerMessage);
    }

    @Override
    public void onResponse(Call<GetNewsV2Wrapper> call, retrofit2.Response<GetNewsV2Wrapper> response) {
        // An exception anywhere in this block is swallowed without notifying either handler.
        try {
            // Unsuccessful responses and empty bodies are reported to the failure handler.
            if (response.isSuccessful()) {
                if (response.body() == null) {
                    onFailure(call, new Exception("Empty response body"));
                } else {
                    GetNewsV2Wrapper responseBody = response.body();
                    Message handlerMessage = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("CustomModel", responseBody);
                    handlerMessage.setData(bundle);
                    handlerSuccess.sendMessage(handlerMessage);
                }
            } else {
                onFailure(call, new Exception("HTTP " + response.code()));
            }
        } catch (Exception e) {
        }
    }
}
