/*
 * Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException (firebase-auth is not
 * served): a malformed phone number or a wrong verification code.
 */
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {
    /** errorCode as in the real class (ERROR_INVALID_PHONE_NUMBER, ERROR_INVALID_VERIFICATION_CODE). */
    public FirebaseAuthInvalidCredentialsException(String errorCode, String detailMessage) {
        super(errorCode + ": " + detailMessage);
    }
}
