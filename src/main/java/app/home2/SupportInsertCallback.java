/*
 * Handles the reply to adding the user's line as a supporter. On code "0" it thanks the user and
 * switches the support tile to its pending look; otherwise it shows the server's description, and
 * an error shows a generic server message.
 */
package app.home2;

import android.util.Log;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.AppUtils2;

import listeners.ResponseCallback;
import api.models.ErrorResponse;

public class SupportInsertCallback implements ResponseCallback {

    public final HomeFragment homeFragment;

    public SupportInsertCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onSuccess(Object result, String url) {
        // Hidden first on both the success and error paths, so the dialog closes whatever the
        // outcome.
        AppUtils2.hideProgressDialog();
        ErrorResponse errorInfo = (ErrorResponse) result;
        Log.d("Insert sport line  ",""+errorInfo);
        if(errorInfo.getERROR_CODE().equals("0"))
        {
            AppUtils2.showMessage(homeFragment.getActivity(),homeFragment.getActivity().getResources().getString(R.string.thanksforsupport));
            homeFragment.supportText.setText(homeFragment.getResources().getString(R.string.pending_line));
            homeFragment.supportImage.setImageDrawable(homeFragment.getResources().getDrawable(R.drawable.pending));
            // The tile is made unclickable so that taps no longer start another submission.
            homeFragment.supportClubLayout.setClickable(false);


        }else
        {
            AppUtils2.showMessage(homeFragment.getActivity(),errorInfo.getERROR_DESC());
        }
    }

    @Override
    public void onError(String message) {
        AppUtils2.hideProgressDialog();
        AppUtils2.showMessage(homeFragment.getActivity(),homeFragment.getString(R.string.server_error));
    }

}
