/*
 * Handles the result of a prediction submission for its PredictionFragment. Both outcomes first
 * dismiss the loading indicator. Success shows a confirmation dialog whose button closes the
 * keyboard and pops the fragment, and failure shows an error dialog.
 */
package prediction;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.InfoDialogHelper;

import listeners.ResponseCallback;

public class PredictionCallback implements ResponseCallback {

    public final PredictionFragment fragment;

    public PredictionCallback(PredictionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj, String msg) {
        AppUtils2.hideLoading();
        // The host activity must be a LandingActivity, because the click handler casts to it to
        // pop the fragment tagged "t_expect".
        InfoDialogHelper.showInfoDialogWithListener(fragment.getActivity(), fragment.getString(R.string.sucess_predict), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // getCurrentFocus can return null when no view holds focus, so hiding the keyboard
                // is wrapped in a try block and the pop below still runs.
                try {
                    InputMethodManager inputMethodManager = (InputMethodManager) fragment.getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(fragment.getActivity().getCurrentFocus().getWindowToken(), 0);

                } catch (Exception e) {
                    // there may be no focused view to hide the keyboard from
                }
                ((LandingActivity) fragment.getActivity()).popFragment("t_expect");
            }
        });
    }

    @Override
    public void onError(String msg) {
        AppUtils2.hideLoading();
        InfoDialogHelper.showColoredInfoDialog(fragment.getActivity(), fragment.getString(R.string.error), 2);
    }
}
