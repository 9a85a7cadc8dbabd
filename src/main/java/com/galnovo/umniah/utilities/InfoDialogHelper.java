/*
 * Builds one-button info dialogs from the new_alert_info layout and keeps the latest in the static
 * infoDialog, which the Dismissing*ClickListener classes dismiss and pass on. isInfoDialogShowing
 * is set before a guarded dialog is built and cleared by its dismiss listener or by a failure
 * while building. showInfoDialog and showColoredInfoDialogWithListener return early while the flag
 * is set; the other two methods neither read nor set it. Colored variants accept colorType 1
 * (green) or 2 (yellow) and throw for any other value.
 */
package com.galnovo.umniah.utilities;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galnovo.umniah.faisaly.R;

public class InfoDialogHelper {

    /**
     * True from a guarded show until that dialog is dismissed; while true, a guarded call shows
     * nothing and its message is dropped.
     */
    public static boolean isInfoDialogShowing;

    public static void showInfoDialog(Context context, String message) {
        if (!isInfoDialogShowing) {
            isInfoDialogShowing = true;
        } else {
            return;
        }

        // Any exception while inflating or showing resets the flag, so later calls are not
        // blocked; no dialog appears in that case.
        try {
            View layoutView = null;
            layoutView = LayoutInflater.from(context).inflate(R.layout.new_alert_info, null);

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(layoutView);

            TextView desc = (TextView) layoutView.findViewById(R.id.alertDesriptionTitle);
            LinearLayout confirmButton = (LinearLayout) layoutView.findViewById(R.id.confirmButton);

            desc.setText(message);

            // Left cancelable, so a back press also dismisses it, which fires the dismiss listener
            // and clears the flag.
            infoDialog = builder.create();

            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    infoDialog.dismiss();
                }
            });

            if (infoDialog.isShowing()) {
                infoDialog.dismiss();
            }
            infoDialog.show();
            // Registered after show(), but it still runs on every later dismissal.
            infoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    isInfoDialogShowing = false;
                }
            });
        } catch (Exception ex) {
            isInfoDialogShowing = false;
        }

    }

    /**
     * Ignores isInfoDialogShowing, so it can appear over a guarded dialog, and its dismissal
     * clears nothing.
     */
    public static void showColoredInfoDialog(Context context, String message, int colorType) {

        // Thrown before the try, so an invalid colorType reaches the caller instead of being
        // swallowed.
        if (colorType != 1 && colorType != 2)
            throw new RuntimeException("Color must be 1 for green or 2 for yellow !");

        int buttonBackgroundRes;
        int iconRes;
        if (colorType == 1) {
            buttonBackgroundRes = R.drawable.alert_green_button_background;
            iconRes = R.drawable.green_success;
        } else if (colorType == 2) {
            buttonBackgroundRes = R.drawable.alert_yallow_button_background_;
            iconRes = R.drawable.ic_caution;
        } else {
            buttonBackgroundRes = R.color.umniahColor;
            iconRes = R.drawable.ic_info;
        }

        // Exceptions here are dropped silently, and no dialog appears.
        try {
            View layoutView = null;
            layoutView = LayoutInflater.from(context).inflate(R.layout.new_alert_info, null);

            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyCustomThemeDialog);
            builder.setView(layoutView);

            TextView desc = (TextView) layoutView.findViewById(R.id.alertDesriptionTitle);

            LinearLayout confirmButton = (LinearLayout) layoutView.findViewById(R.id.confirmButton);
            ImageView icon = layoutView.findViewById(R.id.img);
            icon.setImageResource(iconRes);
            confirmButton.setBackground(context.getResources().getDrawable(buttonBackgroundRes));
            desc.setText(message);

            infoDialog = builder.create();

            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    infoDialog.dismiss();
                }
            });

            if (infoDialog.isShowing()) {
                infoDialog.dismiss();
            }

            infoDialog.show();

        } catch (Exception e) {
        }

    }


    /**
     * Holds the dialog built by the most recent call of any method here; handlers that read it at
     * click time act on that dialog.
     */
    public static AlertDialog infoDialog;

    /**
     * Shows a non-cancelable dialog whose confirm button calls listener with 1 as the button
     * value, then dismisses the dialog. It ignores the isInfoDialogShowing guard.
     */
    public static void showInfoDialogWithListener(Context context, String message, DialogInterface.OnClickListener listener) {
        try {

            View layoutView = LayoutInflater.from(context).inflate(R.layout.new_alert_info, null);

            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyCustomThemeDialog);
            builder.setView(layoutView);

            TextView desc = layoutView.findViewById(R.id.alertDesriptionTitle);

            LinearLayout confirmButton = layoutView.findViewById(R.id.confirmButton);

            desc.setText(message);
            infoDialog = builder.create();
            // Back and outside taps are ignored, so the confirm button is the only way the user
            // can close it.
            infoDialog.setCancelable(false);
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // infoDialog is read at click time, not at build time, so it names whichever
                    // dialog the latest call stored.
                    listener.onClick(infoDialog, 1);
                    infoDialog.dismiss();
                }
            });

            if (infoDialog.isShowing()) {
                infoDialog.dismiss();
            }
            infoDialog.show();

        } catch (Exception ex) {
        }
    }

    /**
     * Guarded like showInfoDialog: it returns at once while another guarded dialog is up.
     */
    public static void showColoredInfoDialogWithListener(Context context, String message, DialogInterface.OnClickListener listener, int colorType) {

        if (isInfoDialogShowing)
            return;
        else isInfoDialogShowing = true;

        if (colorType != 1 && colorType != 2)
            throw new RuntimeException("Color must be 1 for green or 2 for yellow !");

        int buttonBackgroundRes;
        int iconRes;
        if (colorType == 1) {
            buttonBackgroundRes = R.drawable.alert_green_button_background;
            iconRes = R.drawable.green_success;
        } else if (colorType == 2) {
            buttonBackgroundRes = R.drawable.alert_yallow_button_background_;
            iconRes = R.drawable.ic_caution;
        } else {

            buttonBackgroundRes = R.color.umniahColor;
            iconRes = R.drawable.ic_info;
        }


        try {
            View layoutView = LayoutInflater.from(context).inflate(R.layout.new_alert_info, null);

            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyCustomThemeDialog);
            builder.setView(layoutView);

            TextView desc = layoutView.findViewById(R.id.alertDesriptionTitle);

            LinearLayout confirmButton = layoutView.findViewById(R.id.confirmButton);

            desc.setText(message);
            infoDialog = builder.create();
            infoDialog.setCancelable(false);
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the listener runs here. The dialog is not dismissed by this click, so
                    // it stays open, and the flag stays set, until something dismisses it.
                    listener.onClick(infoDialog, 1);
                }
            });
            ImageView icon = layoutView.findViewById(R.id.img);
            icon.setImageResource(iconRes);
            confirmButton.setBackground(context.getResources().getDrawable(buttonBackgroundRes));
            if (infoDialog.isShowing()) {
                infoDialog.dismiss();
            }
            infoDialog.show();

            // Clearing the flag on dismissal lets the guarded methods show dialogs again.
            infoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    isInfoDialogShowing = false;
                }
            });
        } catch (Exception ex) {
            isInfoDialogShowing = false;
        }
    }
}
