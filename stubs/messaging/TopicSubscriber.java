/*
 * Stand-in for Huawei HMS push's HmsMessaging topic subscription (the code names it
 * messaging.TopicSubscriber; HMS artifacts are served only from Huawei's own repository). There is
 * no push server: subscribe checks the topic name as HMS does and records the topic in the app's
 * preferences; a bad name fails the task with IllegalArgumentException.
 */
package messaging;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import tasks.PushTask;

public class TopicSubscriber {
    private final SharedPreferences prefs;

    private TopicSubscriber(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("hms_messaging", Context.MODE_PRIVATE);
    }

    public static TopicSubscriber register(Context context) {
        return new TopicSubscriber(context);
    }

    public PushTask subscribe(String topic) {
        if (topic == null || !topic.matches("[\\u4e00-\\u9fa5\\w\\-_.~%]{1,900}")) {
            return new PushTask(new IllegalArgumentException("topic is invalid: " + topic));
        }
        Set<String> topics = new HashSet<>(prefs.getStringSet("topics", new HashSet<>()));
        topics.add(topic);
        prefs.edit().putStringSet("topics", topics).apply();
        return new PushTask(null);
    }
}
