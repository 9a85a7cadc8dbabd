/*
 * Wraps a ResponseCallback so that success payloads arrive as a StatisticsResponse2 parsed by
 * Gson, while error strings are forwarded without change.
 */
package app.network.callbacks;

import com.galnovo.umniah.managers.SportsManager;
import com.google.gson.Gson;

import api.models.StatisticsResponse2;
import listeners.ResponseCallback;

public class StatusCallback2 implements ResponseCallback {
    public final ResponseCallback delegate;

    public StatusCallback2(SportsManager sportsManager, ResponseCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onSuccess(Object response, String responseString) {
        Gson gson = new Gson();
        // Parsing reads response.toString(), so the delivered object must print as JSON; a failure
        // throws out to the caller of onSuccess.
        StatisticsResponse2 statisticsResponse2 = gson.fromJson(response.toString(), StatisticsResponse2.class);
        delegate.onSuccess(statisticsResponse2, responseString);
    }

    @Override
    public void onError(String error) {
        delegate.onError(error);
    }
}
