/*
 * Sets up the home screen's support tile from the line-status reply. Code "0" shows the support
 * label and makes a tap open a confirmation dialog, code "3" shows the pending label and makes a
 * tap show a thank-you message, and any other code shows the coming-soon image and text. Each
 * branch catches and logs its own exceptions, so a failed view update can leave the tile partly
 * set.
 */
package app.home2;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.AppUtils2;

import listeners.ResponseCallback;
import api.models.ErrorResponse;

public class SupportStatusCallback implements ResponseCallback {

    public final HomeFragment homeFragment;

    public SupportStatusCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onSuccess(Object result, String url) {
        ErrorResponse errorInfo = (ErrorResponse) result;
        if (errorInfo.getERROR_CODE().equals("0"))
        {

            try {
                homeFragment.supportText.setText(homeFragment.getResources().getString(R.string.support_your_club));
                homeFragment.supportImage.setImageDrawable(homeFragment.getResources().getDrawable(R.drawable.support_ur_club));
                // Clickability is set explicitly because SupportInsertCallback turns it off.
                homeFragment.supportClubLayout.setClickable(true);
                homeFragment.supportClubLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("DONE","Your are heroos");
                        // A new dialog is built on every tap, from the dialog_support layout with
                        // its own OK and Cancel buttons.
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(homeFragment.getActivity());

                        LayoutInflater dialogLayout = LayoutInflater.from(homeFragment.getActivity());
                        View layout = dialogLayout.inflate(R.layout.dialog_support, null);
                        final Button bnOK = layout.findViewById(R.id.bnOK);
                        final Button bnCancel = layout.findViewById(R.id.bnCancel);
                        builder1.setView(layout);
                        AlertDialog alertDialog = builder1.create();
                        bnOK.setOnClickListener(new PrcInsertLineClickListener(homeFragment,alertDialog));
                        bnCancel.setOnClickListener(new ViewClickListener(alertDialog, 0));

                        // Not cancelable, so back presses and outside taps do not close it;
                        // closing it is left to the two button listeners.
                        alertDialog.setCancelable(false);
                        alertDialog.show();
                    }
                });
            }catch (Exception e)
            {
                Log.d("Exception",""+e);
            }

        }

        else if (errorInfo.getERROR_CODE().equals("3"))
        {

            try {
                homeFragment.supportText.setText(homeFragment.getResources().getString(R.string.pending_line));
                homeFragment.supportImage.setImageDrawable(homeFragment.getResources().getDrawable(R.drawable.pending));
                // The pending tile stays clickable, but its listener replaces the earlier one and
                // only shows a message.
                homeFragment.supportClubLayout.setClickable(true);
                homeFragment.supportClubLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils2.showMessage(homeFragment.getActivity(),homeFragment.getResources().getString(R.string.pending_thank_you));
                    }
                });

            }catch (Exception e)
            {
                Log.d("Exception",""+e);
            }

        } else {

            // This branch changes neither clickability nor the listener, so they keep whatever
            // state the layout or an earlier reply gave them.
            try {
                homeFragment.supportImage.setImageDrawable(homeFragment.getResources().getDrawable(R.drawable.soon));
                homeFragment.supportText.setText(homeFragment.getResources().getString(R.string.soon_));
            }catch (Exception e)
            {
                Log.d("Exception",""+e);
            }

        }
    }

    /**
     * Errors leave the tile unchanged.
     */
    @Override
    public void onError(String message) {


    }
}
