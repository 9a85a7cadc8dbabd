package app.prefs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.galnovo.umniah.application.AppController;

/**
 * App-wide settings (Mode, INVITATIONS_COUNT, PackageIDs, EnableService, ...) in the default
 * SharedPreferences of the application context, for code that has no Context at hand.
 */
public class AppPreferences {

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(AppController.getAppContext());
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }
}
