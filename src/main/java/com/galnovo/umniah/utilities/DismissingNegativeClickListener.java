/*
 * Click handler that dismisses InfoDialogHelper.infoDialog and then forwards the click to the
 * wrapped listener with 0 as the button value. This is not one of the negative
 * DialogInterface.BUTTON_* constants.
 */
package com.galnovo.umniah.utilities;

import android.content.DialogInterface;
import android.view.View;

public class DismissingNegativeClickListener implements View.OnClickListener {
    public final DialogInterface.OnClickListener listener;

    public DismissingNegativeClickListener(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {

        InfoDialogHelper.infoDialog.dismiss();
        listener.onClick(InfoDialogHelper.infoDialog, 0);
    }

}
