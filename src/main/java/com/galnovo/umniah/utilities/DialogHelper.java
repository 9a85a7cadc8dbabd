package com.galnovo.umniah.utilities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Message dialogs; they are InfoDialogHelper's, and dialog holds the last one shown so that
 * DismissClickListener can close it.
 */
public class DialogHelper {

    public static Dialog dialog;

    public static void showMessage(Context context, String message) {
        InfoDialogHelper.showInfoDialog(context, message);
        dialog = InfoDialogHelper.infoDialog;
    }

    /**
     * The confirm button reports to listener, then closes the dialog.
     */
    public static void showMessage(Context context, String message, DialogInterface.OnClickListener listener) {
        InfoDialogHelper.showInfoDialogWithListener(context, message, listener);
        dialog = InfoDialogHelper.infoDialog;
    }

    /**
     * colorType 1 = success (green), 2 = warning (yellow).
     */
    public static void showTypedMessage(Context context, String message, int colorType) {
        InfoDialogHelper.showColoredInfoDialog(context, message, colorType);
        dialog = InfoDialogHelper.infoDialog;
    }

    public static void showActionMessage(Activity activity, String message, DialogInterface.OnClickListener listener, int colorType) {
        InfoDialogHelper.showColoredInfoDialogWithListener(activity, message, listener, colorType);
        dialog = InfoDialogHelper.infoDialog;
    }
}
