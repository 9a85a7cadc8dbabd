/*
 * Keeps the notification switch, two stored flags and the messaging service in step. Turning the
 * switch on writes true to "enableNotification" and "EnableService" and starts the service.
 * Turning it off writes false to both flags and stops the service.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import com.galnovo.umniah.services.Notification.MyFirebaseMessagingService;

import app.prefs.AppPreferences;

public final class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingsFragment settingsFragment;

    public NotificationToggleListener( SettingsFragment settingsFragment ) {
        this.settingsFragment = settingsFragment;
    }

    @Override
     public final void onCheckedChanged( CompoundButton buttonView, boolean b ) {
        SettingsFragment fragment = this.settingsFragment;
        // Reads the switch itself rather than the b argument; inside this callback both give the
        // same checked state.
        if (fragment.notificationSwitch.isChecked()) {
            Activity activity = fragment.getActivity();
            // apply() writes in the background. SettingsFragment reads this key the next time it
            // opens to set the switch's starting state.
            activity.getSharedPreferences("faisaly", Context.MODE_PRIVATE).edit().putBoolean("enableNotification", true).apply();

            fragment.getActivity().startService(new Intent(fragment.getActivity(), MyFirebaseMessagingService.class));

            AppPreferences.setBoolean("EnableService", true);
        } else {
            Activity activity = fragment.getActivity();
            activity.getSharedPreferences("faisaly", Context.MODE_PRIVATE).edit().putBoolean("enableNotification", false).apply();

            fragment.getActivity().stopService(new Intent(fragment.getActivity(), MyFirebaseMessagingService.class));

            AppPreferences.setBoolean("EnableService", false);
        }
    }

}
