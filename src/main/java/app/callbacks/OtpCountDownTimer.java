/*
 * Counts down the resend wait on the verify screen. Each tick shows the whole seconds left, and
 * when the timer finishes the timer text is hidden and the resend button is shown.
 */
package app.callbacks;

import android.os.CountDownTimer;
import android.view.View;

import com.galnovo.umniah.activities.VerfiyActivity;
import app.util.AppUtils;

public class OtpCountDownTimer extends CountDownTimer {

    public final VerfiyActivity activity;

    public OtpCountDownTimer(VerfiyActivity host, long start, long interval) {
        super(start, interval);
        this.activity = host;
    }

    @Override
    public void onFinish() {
        activity.ShowTime.setVisibility(View.GONE);
        activity.bnResend.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4999 ms shows 4.
        activity.tvShowTimer.setText(AppUtils.newBuilderWith("").append(millisUntilFinished / 1000).toString());
    }
}
