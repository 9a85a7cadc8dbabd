package app.security;

import android.util.Log;

/**
 * Logging for the crypto helpers.
 */
public final class CryptoUtils {

    private CryptoUtils() {
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }
}
