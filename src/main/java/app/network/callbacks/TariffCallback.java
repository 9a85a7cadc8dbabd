/*
 * Parses each success payload into a NewsListResponse2 with Gson and forwards it along with the
 * original second argument. Error strings pass straight through.
 */
package app.network.callbacks;

import com.galnovo.umniah.managers.SportsManager;
import com.google.gson.Gson;

import api.models.NewsListResponse2;
import listeners.ResponseCallback;

public class TariffCallback implements ResponseCallback {
    public final ResponseCallback delegate;

    public TariffCallback(SportsManager sportsManager, ResponseCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onSuccess(Object response, String responseString) {
        Gson gson = new Gson();
        // The payload's toString() must be JSON matching NewsListResponse2; otherwise the
        // exception leaves onSuccess uncaught.
        NewsListResponse2 newsListResponse2 = gson.fromJson(response.toString(), NewsListResponse2.class);
        delegate.onSuccess(newsListResponse2, responseString);
    }

    @Override
    public void onError(String error) {
        delegate.onError(error);
    }
}
