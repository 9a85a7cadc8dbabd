/*
 * Receives the phone-verification events for VerfiyActivity and writes their results back into it.
 * When a code is sent, its verification id is stored on the activity and the progress indicator is
 * hidden three seconds later. When verification completes automatically, it signs in through the
 * activity's auth and FirebaseVerifyListener handles the result. A failure hides the indicator and
 * shows one of three messages chosen by the exception type.
 */
package com.galnovo.umniah.activities;

import app.callbacks.FirebaseVerifyListener;

import android.os.Handler;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.InfoDialogHelper;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

public class PhoneVerificationCallback extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {

    /**
     * The screen whose verificationId and auth this callback reads and writes; it is set once in
     * the constructor.
     */
    public final VerfiyActivity activity;

    public PhoneVerificationCallback (VerfiyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCodeSent (String verificationId, PhoneAuthProvider.ForceResendingToken token)
    {
        // Kept on the activity for later steps that need this id; each new code sent overwrites
        // the previous one.
        activity.verificationId = verificationId;

        // The no-argument Handler posts to the looper of the thread running this callback, and the
        // 3000 ms delay keeps the indicator up for three seconds after the code is sent.
        new Handler ().postDelayed (new Runnable ()
        {
            @Override
            public void run ()
            {
                AppUtils2.hideProgress();
            }
        }, 3000);
    }

    @Override
    public void onVerificationCompleted (final PhoneAuthCredential credential)
    {
        // Passing the activity to addOnCompleteListener ties the listener to that activity's
        // lifecycle, so it is dropped when the activity stops.
        activity.auth.signInWithCredential(credential).addOnCompleteListener(activity, new FirebaseVerifyListener(activity));
    }

    @Override
    public void onVerificationFailed (FirebaseException e)
    {
        // These two exception types get their own messages. Any other failure hides the progress
        // indicator and shows the app's error message.
        if (e instanceof FirebaseAuthInvalidCredentialsException) {

            InfoDialogHelper.showColoredInfoDialog(activity, activity.getString(R.string.excusme_enter_correct_code), 2);
            AppUtils2.hideProgress();

        } else if (e instanceof FirebaseTooManyRequestsException) {
            AppUtils2.hideProgress();
            InfoDialogHelper.showColoredInfoDialog(activity, activity.getString(R.string.finish_trying), 2);
        } else {
            AppUtils2.hideProgress();
            InfoDialogHelper.showColoredInfoDialog(activity, activity.getString(R.string.error_ocured_please_retry), 2);
        }
    }
}
