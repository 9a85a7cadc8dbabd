/*
 * Reacts to the stages of Firebase phone verification started from the authentication screen. When
 * a code is sent, the verification id is saved on the host and passed, with the phone number, to
 * the verify screen, which replaces this one. Automatic verification signs in directly with the
 * credential, failures show a message chosen by exception type, and loading is hidden in each
 * case.
 */
package app.callbacks;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.galnovo.umniah.activities.AuthenticationActivity;
import com.galnovo.umniah.activities.VerfiyActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.InfoDialogHelper;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

public class PhoneVerificationCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
    public final AuthenticationActivity activity;

    public PhoneVerificationCallbacks(AuthenticationActivity host) {
        this.activity = host;
    }

    @Override
    public void onCodeSent(@NonNull final
                           String verificationId,
                           @NonNull
                           PhoneAuthProvider.ForceResendingToken token) {
        // Save verification ID and pass it on to the verify screen
        AppUtils2.hideLoading();
        activity.verificationId = verificationId;

        Intent intent = new Intent(activity, VerfiyActivity.class);
        intent.putExtra("phoneVerificationId", activity.verificationId);
        intent.putExtra("phoneNumber", activity.phoneNumber);
        activity.startActivity(intent);
        // Finishing removes this screen, so the verify screen relies only on the extras put above.
        activity.finish();

    }

    @Override
    public void onVerificationCompleted(@NonNull PhoneAuthCredential phoneAuthCredential) {
        // The result goes to the shared SignInCompleteListener. Passing the activity scopes the
        // listener to its lifecycle, so the listener is removed if the activity stops first.
        activity.auth.signInWithCredential(phoneAuthCredential).addOnCompleteListener(activity, SignInCompleteListener.instance);

        AppUtils2.hideLoading();
    }

    @Override
    public void onVerificationFailed(@NonNull FirebaseException e) {

        // Each of the two recognised exception types gets its own message; any other failure gets
        // the generic one.
        if (e instanceof FirebaseAuthInvalidCredentialsException) {
            AppUtils2.hideLoading();
            InfoDialogHelper.showColoredInfoDialog(activity, activity.getString(R.string.enter_correct_phone), 2);

        } else if (e instanceof FirebaseTooManyRequestsException) {
            InfoDialogHelper.showColoredInfoDialog(activity, activity.getString(R.string.finish_trying), 2);
            AppUtils2.hideLoading();
        } else {
            AppUtils2.hideLoading();
            InfoDialogHelper.showColoredInfoDialog(activity, activity.getString(R.string.something_went_wrong), 2);
        }
    }
}
