package com.galnovo.umniah.connectivity;

import com.galnovo.umniah.application.AppController;
import com.galnovo.umniah.utilities.AppUtils2;

/**
 * Whether the device has a network connection now.
 */
public final class InternetChecker {

    private InternetChecker() {
    }

    public static boolean isConnected() {
        return AppUtils2.isNetworkAvailable(AppController.getAppContext());
    }
}
