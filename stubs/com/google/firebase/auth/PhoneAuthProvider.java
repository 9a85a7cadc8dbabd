/*
 * Stand-in for Firebase Auth's PhoneAuthProvider (com.google.firebase:firebase-auth is not served).
 * No SMS goes out and there is no server: verifyPhoneNumber makes a six-digit code and a
 * verification id, keeps them in this process (sentCode reads the code back, as the SMS would show
 * it) and reports onCodeSent on the main thread. A number not in E.164 form fails with
 * FirebaseAuthInvalidCredentialsException. FirebaseAuth.signInWithCredential checks the code.
 */
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {
    private static final PhoneAuthProvider instance = new PhoneAuthProvider();
    private static final SecureRandom random = new SecureRandom();
    /** verification id -> {phone number, code} */
    static final Map<String, String[]> sessions = new ConcurrentHashMap<>();
    /** phone number -> the last code sent to it */
    private static final Map<String, String> lastCodes = new ConcurrentHashMap<>();

    public static PhoneAuthProvider getInstance() {
        return instance;
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  final OnVerificationStateChangedCallbacks callbacks) {
        Handler main = new Handler(Looper.getMainLooper());
        if (phoneNumber == null || !phoneNumber.matches("\\+[1-9][0-9]{6,14}")) {
            final FirebaseException e = new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER",
                    "The format of the phone number provided is incorrect.");
            main.post(() -> callbacks.onVerificationFailed(e));
            return;
        }
        final String verificationId = UUID.randomUUID().toString();
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        sessions.put(verificationId, new String[]{phoneNumber, code});
        lastCodes.put(phoneNumber, code);
        main.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** The last code "sent" to phoneNumber (E.164, as passed to verifyPhoneNumber), or null. */
    public static String sentCode(String phoneNumber) {
        return lastCodes.get(phoneNumber);
    }

    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);
    }
}
