/*
 * Handles a click on a dialog button. It posts a form request to api/users/PRCInsertLine with the
 * device SIM number sent as the MSISDN header, then shows a progress indicator and closes the
 * dialog. The response passes through ZoneListCallback to a SupportInsertCallback bound to the
 * fragment.
 */
package app.home2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.network.callbacks.CallbackFactory;
import app.network.callbacks.ZoneListCallback;

import com.galnovo.umniah.managers.ConnectionManagerHttp;
import com.galnovo.umniah.utilities.AppUtils2;

import java.util.HashMap;

public class PrcInsertLineClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final AlertDialog dialog;

    public PrcInsertLineClickListener(HomeFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        HomeFragment f = fragment;
        int i = HomeFragment.DEFAULT_ZERO;
        CallbackFactory callbackFactory = new CallbackFactory();
        FragmentActivity activity = f.getActivity();
        SupportInsertCallback responseListener = new SupportInsertCallback(f);
        HashMap<String, String> headerparameters = new HashMap<>();
        ConnectionManagerHttp connectionManagerHttp;
        // If reading the SIM number throws, the exception is swallowed and the request still goes
        // out with an empty header map.
        try {
            String simnumber = new AppUtils2().getSimNumber(activity);
            headerparameters.put("MSISDN", simnumber);
        } catch (Exception e) {
        }
        connectionManagerHttp = new ConnectionManagerHttp();
        connectionManagerHttp.postFormWithLogout(activity, "api/users/PRCInsertLine", headerparameters, new ZoneListCallback(callbackFactory, responseListener));
        // The request is dispatched before the progress indicator appears and before the dialog is
        // dismissed, so these two steps run whatever the request's outcome.
        AppUtils2.showProgress(fragment.getActivity(), fragment.getActivity());
        dialog.dismiss();

    }
}
