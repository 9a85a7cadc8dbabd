package com.galnovo.umniah.utilities;

import android.app.Activity;
import android.content.Context;

/**
 * The loading dialog under the names the search-for-star and e-shop screens use; it is
 * AppUtils2's one loading dialog.
 */
public class LoadingHelper {

    public static void show(Context context, Activity activity) {
        AppUtils2.showLoading(context, activity);
    }

    public static void showLoading(Context context, Activity activity) {
        AppUtils2.showLoading(context, activity);
    }

    public static boolean isShowing() {
        return AppUtils2.isLoadingShown();
    }

    public static void hide() {
        AppUtils2.hideLoading();
    }

    public static void hideLoading() {
        AppUtils2.hideLoading();
    }

    public static void dismiss() {
        AppUtils2.hideLoading();
    }
}
