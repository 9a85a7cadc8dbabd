package com.galnovo.umniah.services.Notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.galnovo.umniah.faisaly.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Turns each push into a notification that opens LandingActivity with the push's news_id,
 * match_id and screen_id, which LandingActivity reads to pick its first screen. The title and text
 * come from the push's notification part, else from its "title" / "body" data. Nothing is shown
 * while the settings switch has notifications off ("enableNotification", on by default).
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String CHANNEL_ID = "club_news";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (!getSharedPreferences("faisaly", MODE_PRIVATE).getBoolean("enableNotification", true))
            return;

        Map<String, String> data = remoteMessage.getData();
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        String title = notification != null ? notification.getTitle() : data.get("title");
        String body = notification != null ? notification.getBody() : data.get("body");

        // By class name: LandingActivity's extras are all read as strings.
        Intent intent = new Intent().setClassName(this, "com.galnovo.umniah.activities.LandingActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        for (String key : new String[]{"news_id", "match_id", "screen_id"}) {
            if (data.containsKey(key))
                intent.putExtra(key, data.get(key));
        }
        // Each push gets its own id, so an earlier notification keeps its own extras.
        int id = (int) System.currentTimeMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        manager.notify(id, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.logo_faisaly)
                .setContentTitle(title != null ? title : getString(R.string.app_name))
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build());
    }
}
