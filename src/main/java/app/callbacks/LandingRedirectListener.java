/*
 * Dialog button listener that starts the landing screen from the live stream screen when any
 * button is pressed. It does not call finish on the live stream screen.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.activities.LiveStreamActivity;

public final class LandingRedirectListener implements DialogInterface.OnClickListener {
    public final LiveStreamActivity liveStreamActivity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        liveStreamActivity.startActivity(new Intent(liveStreamActivity, LandingActivity.class));
    }

    public LandingRedirectListener(LiveStreamActivity liveStreamActivity) {
        this.liveStreamActivity = liveStreamActivity;
    }
}
