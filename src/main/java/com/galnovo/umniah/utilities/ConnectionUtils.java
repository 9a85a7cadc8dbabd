package com.galnovo.umniah.utilities;

import android.content.Context;

/**
 * Connection checks for the poll and points screens; the check is AppUtils2's.
 */
public class ConnectionUtils {

    public static boolean isNetworkAvailable(Context context) {
        return AppUtils2.isNetworkAvailable(context);
    }

    public static boolean isInternetAvailable(Context context) {
        return AppUtils2.isNetworkAvailable(context);
    }
}
