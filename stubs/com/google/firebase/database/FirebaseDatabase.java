/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database is not served):
 * one tree of values kept in this process, no server. See DatabaseReference.
 */
package com.google.firebase.database;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();
    /** path ("a/b/c") -> value set there */
    final Map<String, Object> values = new ConcurrentHashMap<>();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
