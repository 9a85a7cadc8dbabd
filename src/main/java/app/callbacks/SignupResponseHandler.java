/*
 * Handles the backend reply to a signup code request. The response text is parsed with Gson into
 * VerifyCodeResponse. When its code reads "check your sms" in any letter case, an OTP dialog
 * fragment opens with the typed phone number; any other value is reported as a number already
 * registered. A null response does nothing.
 */
package app.callbacks;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galnovo.umniah.activities.SignupActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.InfoDialogHelper;
import com.google.gson.Gson;

import dialogs.OtpDialogFragment;
import listeners.ResponseCallback;
import api.models.VerifyCodeResponse;

public class SignupResponseHandler implements ResponseCallback {

    public final SignupActivity activity;

    public SignupResponseHandler(SignupActivity host) {
        this.activity = host;
    }

    @Override
    public void onSuccess(Object response, String message) {
        if (response != null) {
            String result = null;
            Gson sentCode = new Gson();
            result = sentCode.fromJson(response.toString(), VerifyCodeResponse.class).getVerifyCode();
            // A missing field becomes "", so the comparison below cannot throw and falls to the
            // already-registered branch.
            if (result == null) {
                result = "";
            }
            if (result.equalsIgnoreCase("check your sms")) {
                // the code was sent, show the OTP dialog
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                // Any dialog already tagged "dialog" is removed in the same transaction, so
                // repeated replies do not stack two OTP dialogs.
                Fragment prev = activity.getSupportFragmentManager().findFragmentByTag("dialog");
                if (prev != null) {
                    ft.remove(prev);
                }
                // Adding the transaction to the back stack lets Back dismiss the dialog and undo
                // the removal as one step.
                ft.addToBackStack(null);
                String phoneNo = activity.numberEditText.getText().toString();

                OtpDialogFragment dialog = new OtpDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("phone", phoneNo);
                dialog.setArguments(bundle);
                dialog.show(ft, "dialog");
            } else {
                InfoDialogHelper.showColoredInfoDialog(activity, activity.getString(R.string.number_already_exsist), 2);
                activity.progressBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onError(String errorMessage) {
        activity.toggleProgressBar();
        InfoDialogHelper.showColoredInfoDialog(activity, activity.getString(R.string.some_thing_wrong), 2);
    }
}
