/*
 * Shows confirm/cancel dialogs from the new_alert_two_button layout, one at a time across the app,
 * through the static currentDialog. Each show method first drops a currentDialog whose activity is
 * destroyed, then builds a non-cancelable dialog only if none is pending; otherwise the call does
 * nothing. Yes dismisses, clears currentDialog and calls ConfirmCallback.onConfirm. No only
 * dismisses and clears. An exception while building clears currentDialog and is logged.
 */
package com.galnovo.umniah.utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovo.umniah.faisaly.R;

import listeners.ConfirmCallback;

public class TwoButtonAlertHelper {

    /**
     * Reassigned twice per build. The second builder, made on act with the dialog theme, is the
     * one that creates the dialog.
     */
    public static AlertDialog.Builder dialogBuilder;
    // The dialog currently shown; no new one is built while it is set
    public static AlertDialog currentDialog;
    // The activity whose window shows currentDialog
    private static Activity currentDialogActivity;
    /**
     * A dialog whose activity was destroyed (or recreated) without a button press is gone with
     * its window, so it no longer blocks a new one.
     */
    private static void dropDialogOfDestroyedActivity() {
        // currentDialogActivity is read only when currentDialog is set, and the two are always set
        // together.
        if (currentDialog != null && currentDialogActivity.isDestroyed())
            currentDialog = null;
    }

    /**
     * act supplies the inflater and the dialog's window; context supplies the font assets. When a
     * dialog from a live activity is pending, nothing is shown and this call's callback is never
     * run.
     */
    public static void showTwoButtonAlert(Activity act, Context context, String title, String msg, String yesStr, String noStr, final ConfirmCallback listener) {
        try {
            dropDialogOfDestroyedActivity();
            if (currentDialog == null) {
                Log.d("alertViewrr", "actvity: " + act.toString() + "  context: " + context.toString() + "  title: " + title + "  msg: " + msg);
                dialogBuilder = new AlertDialog.Builder(context);
                View layoutView = act.getLayoutInflater().inflate(R.layout.new_alert_two_button, null);
                final TextView yes = layoutView.findViewById(R.id.positiveButton);
                yes.setText(yesStr);
                // The font is loaded from assets on each call, once for each button.
                yes.setTypeface(Typeface.createFromAsset(context.getAssets(), "arabic_regular.ttf"));
                final TextView no = layoutView.findViewById(R.id.negativeButton);
                no.setText(noStr);
                no.setTypeface(Typeface.createFromAsset(context.getAssets(), "arabic_regular.ttf"));
                TextView title_tv = layoutView.findViewById(R.id.title);
                title_tv.setText(title);
                TextView msg_tv = layoutView.findViewById(R.id.Message);
                msg_tv.setText(msg);
                // Built on act, so the dialog lives in act's window, which is the activity
                // dropDialogOfDestroyedActivity checks.
                dialogBuilder = new AlertDialog.Builder(act, R.style.MyCustomThemeDialog);
                dialogBuilder.setView(layoutView);
                // Back and outside taps cannot close the dialog, so only the two buttons clear
                // currentDialog, or a later call once the dialog's activity is destroyed.
                dialogBuilder.setCancelable(false);
                final AlertDialog dialog = dialogBuilder.create();
                // Setting both statics together keeps currentDialogActivity valid whenever
                // currentDialog is non-null.
                currentDialog = dialog;
                currentDialogActivity = act;
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // Cleared before onConfirm, so the callback may itself open another
                        // two-button alert.
                        currentDialog = null;
                        listener.onConfirm();
                    }
                });
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // Cancel only closes the dialog; the callback is not told.
                        currentDialog = null;
                    }
                });
                if (currentDialog != null) {
                    if (!currentDialog.isShowing())
                        currentDialog.show();
                }
            }
        } catch (Exception e) {
            // Clearing here stops a half-built dialog from blocking later calls.
            currentDialog = null;
            Log.d("dialogBuilder", String.valueOf(e.getMessage()));
        }

    }

    /**
     * Same flow as showTwoButtonAlert, adding an icon and a button background chosen by colorType:
     * 1 is green, 2 is yellow.
     */
    public static void showColoredTwoButtonAlert(Activity act, Context context, String title, String msg, String yesStr, String noStr, int colorType, final ConfirmCallback listener) {

        // Thrown outside the try, so unlike build failures it reaches the caller.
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
            dropDialogOfDestroyedActivity();
            if (currentDialog == null) {
                Log.d("alertViewrr", "actvity: " + act.toString() + "  context: " + context.toString() + "  title: " + title + "  msg: " + msg);
                dialogBuilder = new AlertDialog.Builder(context);
                View layoutView = act.getLayoutInflater().inflate(R.layout.new_alert_two_button, null);
                ImageView icon = layoutView.findViewById(R.id.img);
                icon.setImageResource(iconRes);
                final TextView yes = layoutView.findViewById(R.id.positiveButton);
                yes.setText(yesStr);
                yes.setTypeface(Typeface.createFromAsset(context.getAssets(), "arabic_regular.ttf"));
                // Both buttons get the same background drawable resource.
                yes.setBackground(context.getResources().getDrawable(buttonBackgroundRes));
                final TextView no = layoutView.findViewById(R.id.negativeButton);
                no.setText(noStr);
                no.setTypeface(Typeface.createFromAsset(context.getAssets(), "arabic_regular.ttf"));
                no.setBackground(context.getResources().getDrawable(buttonBackgroundRes));
                TextView title_tv = layoutView.findViewById(R.id.title);
                title_tv.setText(title);
                TextView msg_tv = layoutView.findViewById(R.id.Message);
                msg_tv.setText(msg);
                dialogBuilder = new AlertDialog.Builder(act, R.style.MyCustomThemeDialog);
                dialogBuilder.setView(layoutView);
                dialogBuilder.setCancelable(false);
                final AlertDialog dialog = dialogBuilder.create();
                currentDialog = dialog;
                currentDialogActivity = act;
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        currentDialog = null;
                        listener.onConfirm();
                    }
                });
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        currentDialog = null;
                    }
                });
                if (currentDialog != null) {
                    if (!currentDialog.isShowing())
                        currentDialog.show();
                }
            }
        } catch (Exception e) {
            currentDialog = null;
            Log.d("dialogBuilder", String.valueOf(e.getMessage()));
        }

    }
}
