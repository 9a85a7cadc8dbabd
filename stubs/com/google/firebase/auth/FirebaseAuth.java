/*
 * Stand-in for Firebase Auth's FirebaseAuth (firebase-auth is not served). signInWithCredential
 * succeeds when the code matches the one PhoneAuthProvider "sent" for that verification id, and
 * fails with FirebaseAuthInvalidCredentialsException otherwise. The user's uid is derived from the
 * phone number, so one number is always one user. No server.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String[] session = credential.verificationId == null ? null : PhoneAuthProvider.sessions.get(credential.verificationId);
        if (session == null || !session[1].equals(credential.smsCode)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                    "The sms verification code used to create the phone auth credential is invalid."));
        }
        String uid = UUID.nameUUIDFromBytes(session[0].getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        final FirebaseUser user = new FirebaseUser(uid);
        return Tasks.forResult(() -> user);
    }
}
