/*
 * Click handler that dismisses whatever dialog DialogHelper.dialog holds at click time.
 */
package com.galnovo.umniah.utilities;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {DialogHelper.dialog.dismiss();
    }
}
