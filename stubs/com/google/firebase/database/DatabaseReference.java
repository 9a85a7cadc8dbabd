/*
 * Stand-in for Firebase Realtime Database's DatabaseReference (firebase-database is not served): a
 * path in FirebaseDatabase's in-process tree. setValue stores the value at the path; push makes a
 * child with a new time-ordered key.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicLong;

public class DatabaseReference {
    private static final AtomicLong pushCount = new AtomicLong();
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path + "/" + pathString);
    }

    public DatabaseReference push() {
        return child(String.format("-%011d%08d", System.currentTimeMillis(), pushCount.incrementAndGet()));
    }

    public String getKey() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public Task<Void> setValue(Object value) {
        if (value == null) {
            database.values.remove(path);
        } else {
            database.values.put(path, value);
        }
        return Tasks.forResult(null);
    }
}
