package storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

/**
 * Keeps the session's token and objects in the default SharedPreferences, objects as Gson JSON.
 * LandingActivity.forceLogout clears exactly that file, so a forced logout drops all of it.
 */
public class StorageHelper {

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    /**
     * The auth token goes under the key "" as "Bearer <token>".
     */
    public static void saveToken(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void saveObject(Context context, String key, Object value) {
        prefs(context).edit().putString(key, new Gson().toJson(value)).apply();
    }

    public static void save(Context context, String key, Object value) {
        saveObject(context, key, value);
    }

    /**
     * Null when nothing is stored under key.
     */
    public static <T> T getObject(Context context, String key, Class<T> type) {
        String json = prefs(context).getString(key, null);
        if (json == null)
            return null;
        return new Gson().fromJson(json, type);
    }
}
