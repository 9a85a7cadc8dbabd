/*
 * Checks that the messaging service turns a push's data into a posted notification, and that it
 * posts nothing when the stored notification switch is off. Each test sets up a service instance
 * through Robolectric and feeds it a RemoteMessage built by push from key/value pairs. It then
 * reads what the shadow NotificationManager recorded. The first test follows the notification's
 * PendingIntent back to its saved Intent to check the target activity and extras.
 */
package com.galnovo.umniah.services.Notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A push becomes a notification that opens the landing screen on the pushed item. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void pushOpensLandingWithItsIds() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(push("news_id", "12", "screen_id", "3", "title", "هدف"));

        List<Notification> shown = shadowOf(service.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("هدف", shadowOf(shown.get(0)).getContentTitle());
        // The shadow returns the Intent the PendingIntent was built from, so its extras can be
        // read without firing it.
        Intent intent = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals("com.galnovo.umniah.activities.LandingActivity", intent.getComponent().getClassName());
        assertEquals("12", intent.getStringExtra("news_id"));
        assertEquals("3", intent.getStringExtra("screen_id"));
        // The push carried no match_id, so the intent must not gain one.
        assertFalse(intent.hasExtra("match_id"));
    }

    @Test
    public void nothingShownWhileNotificationsAreOff() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // commit writes synchronously, so the disabled flag is in place before onMessageReceived
        // runs.
        service.getSharedPreferences("faisaly", Context.MODE_PRIVATE).edit().putBoolean("enableNotification", false).commit();
        service.onMessageReceived(push("match_id", "7"));

        assertTrue(shadowOf(service.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }

    private static RemoteMessage push(String... data) {
        Bundle bundle = new Bundle();
        // Arguments are read as key then value, so push("a", "1", "b", "2") stores a=1 and b=2. An
        // odd count makes the last key read one past the end and throw.
        for (int i = 0; i < data.length; i += 2)
            bundle.putString(data[i], data[i + 1]);
        return new RemoteMessage(bundle);
    }
}
