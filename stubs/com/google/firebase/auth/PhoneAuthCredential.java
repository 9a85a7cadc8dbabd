/*
 * Stand-in for Firebase Auth's PhoneAuthCredential (firebase-auth is not served): the verification
 * id and the code the user typed, checked by FirebaseAuth.signInWithCredential.
 */
package com.google.firebase.auth;

public class PhoneAuthCredential {
    final String verificationId;
    final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
