package com.galnovo.umniah.utilities;

import android.content.Context;

/**
 * A result message in the success (1) or error (2) colour; InfoDialogHelper shows it.
 */
public class ToastUtils {

    public static void show(Context context, String message, int type) {
        InfoDialogHelper.showColoredInfoDialog(context, message, type);
    }
}
