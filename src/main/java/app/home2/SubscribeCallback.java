/*
 * Shows the server's description from a subscription reply in a colored dialog, using style 1 when
 * the error code is "0" and style 2 for any other code; errors are ignored.
 */
package app.home2;

import com.galnovo.umniah.utilities.InfoDialogHelper;

import listeners.ResponseCallback;
import api.models.ErrorInfo;

public class SubscribeCallback implements ResponseCallback {

    public final HomeFragment homeFragment;

    public SubscribeCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onSuccess(Object result, String url) {
        ErrorInfo errorInfo = (ErrorInfo) result;
        if (errorInfo.getERRORCODE().equals("0")) {
            InfoDialogHelper.showColoredInfoDialog(homeFragment.getActivity(), errorInfo.getERRORDESC(), 1);

        } else
            InfoDialogHelper.showColoredInfoDialog(homeFragment.getActivity(), errorInfo.getERRORDESC(), 2);
    }

    @Override
    public void onError(String message) {
    }
}
