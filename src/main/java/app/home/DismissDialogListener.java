/*
 * Dialog button listener that dismisses whichever dialog it is clicked in; the ImageSliderAdapter
 * passed to the constructor is not stored.
 */
package app.home;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener{

    public DismissDialogListener(ImageSliderAdapter imageSliderAdapter) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
