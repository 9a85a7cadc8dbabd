/*
 * Runs a live match clock. It takes the current time from the time-zone API and the start moment
 * that MatchInfoCallback stored in fragment.subtitle. During the first 90 minutes after the start,
 * it counts up the time played and writes it to timeView. Outside that window, and on a parse
 * failure, an unsuccessful reply or a network failure, it leaves the view untouched.
 */
package com.galnovo.umniah.fragments.tournaments;

import android.os.CountDownTimer;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import api.timezone.TimeZoneResponse;

public class MatchTimeCallback implements Callback<TimeZoneResponse> {

    public final MatchDetailsFragment fragment;

    public MatchTimeCallback(final MatchDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<TimeZoneResponse> call, Response<TimeZoneResponse> response) {
        if (response.isSuccessful()) {
            if (!TextUtils.isEmpty(fragment.subtitle)) {
                // Only the first zone is read. Its timestamp is in seconds, and appending three
                // zeros turns it into milliseconds, so 1700 becomes 1700000.
                String timestamp = response.body().getZones().get(0).getTimestamp() + "000";
                long currentTime = Long.parseLong(timestamp);
                Date date = null;
                String value = fragment.subtitle;
                // The pattern carries no zone, so the start is parsed in the device's default time
                // zone.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    date = dateFormat.parse(value);
                } catch (ParseException ignored) {
                }
                if (date == null) {
                    return;
                }
                long startTime = date.getTime();
                long timeElapsed = currentTime - startTime;
                // The window is 5,400,000 ms. For example, 30 minutes played gives an elapsed time
                // of 1,800,000 ms and leaves a 3,600,000 ms countdown.
                if (timeElapsed >= 0 && timeElapsed <= 90 * 60 * 1000) {
                    new CountDownTimer(90 * 60 * 1000 - timeElapsed, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // elapsed match time in seconds
                            final long seconds = (90 * 60 * 1000 - millisUntilFinished) / 1000;
                            // With 3,600,000 ms left, seconds is 1800 and the text reads 30:0;
                            // seconds are not zero-padded.
                            fragment.timeView.setText(String.valueOf(seconds / 60) + ":" + String.valueOf(seconds % 60));
                        }

                        @Override
                        public void onFinish() {
                            fragment.timeView.setText("00:00");
                        }
                    }.start();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<TimeZoneResponse> call, Throwable t) {

    }
}
