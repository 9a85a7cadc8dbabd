/*
 * Adapts a ResponseCallback so that success payloads arrive as a NewsListResponse parsed by Gson,
 * while errors are forwarded as the same string.
 */
package app.network.callbacks;

import com.galnovo.umniah.managers.SportsManager;
import com.google.gson.Gson;

import api.models.NewsListResponse;
import listeners.ResponseCallback;

public class ChannelCallback implements ResponseCallback {
    public final ResponseCallback delegate;

    public ChannelCallback(SportsManager sportsManager, ResponseCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onSuccess(Object response, String responseString) {
        Gson gson = new Gson();
        // The converted object replaces the raw response, but the second argument is passed on as
        // received; a parse exception above escapes onSuccess.
        NewsListResponse newsListResponse = gson.fromJson(response.toString(), NewsListResponse.class);
        delegate.onSuccess(newsListResponse, responseString);
    }

    @Override
    public void onError(String error) {
        delegate.onError(error);
    }
}
