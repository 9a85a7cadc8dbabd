/*
 * Stand-in for Firebase Storage (com.google.firebase:firebase-storage is not served): objects are
 * files under the app's files dir (firebase-storage/<path>), no server. See StorageReference.
 */
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {
    private static final FirebaseStorage instance = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(new File(FirebaseApp.getInstance().getApplicationContext().getFilesDir(), "firebase-storage"));
    }
}
