/*
 * Handles the result of the Firebase phone sign-in on the verify screen. On success it hides
 * loading and asks the backend to log in with the full phone number and the Firebase user id, and
 * VerifyResponseHandler finishes that login. On failure it shows a wrong-code message for invalid
 * credentials and a generic message otherwise.
 */
package app.callbacks;

import com.galnovo.umniah.activities.VerfiyActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.InfoDialogHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;

import app.util.AppUtils;
import app.network.callbacks.AccountPasswordActions;

public class FirebaseVerifyListener implements OnCompleteListener<AuthResult> {

    public final VerfiyActivity activity;

    public FirebaseVerifyListener(VerfiyActivity host) {
        this.activity = host;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            AppUtils2.hideLoading();
            FirebaseUser user = task.getResult().getUser();

            AppUtils2.bindActivity(activity, activity);
            // The phone number sent is the fixed prefix followed by the number typed on the host;
            // the Firebase uid is sent alongside it.
            new AccountPasswordActions().digitalUserLogin(activity, AppUtils.newBuilderWith("962").append(activity.phoneNumber).toString(), user.getUid(),  "OTP", "FIREBASE", new VerifyResponseHandler(activity));
        } else {
            AppUtils2.hideLoading();
            // Sign in failed, check if its invalid code or error
            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                InfoDialogHelper.showColoredInfoDialog(activity, activity.getString(R.string.excusme_enter_correct_code), 2);
            } else {
                InfoDialogHelper.showColoredInfoDialog(activity, activity.getString(R.string.something_went_wrong), 2);
            }
        }
    }
}
