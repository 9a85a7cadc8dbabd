/*
 * Stand-in for Firebase Storage's StorageReference (firebase-storage is not served): an object
 * stored as a local file. putBytes writes it; getDownloadUrl gives its file Uri, or fails when
 * nothing was stored there.
 */
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class StorageReference {
    private final File file;

    StorageReference(File file) {
        this.file = file;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(new File(file, pathString));
    }

    public StorageTask<Void> putBytes(byte[] bytes) {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return new StorageTask<>(Tasks.forResult(null));
        } catch (IOException e) {
            return new StorageTask<>(Tasks.forException(e));
        }
    }

    public Task<Uri> getDownloadUrl() {
        if (!file.isFile()) {
            return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + file));
        }
        return Tasks.forResult(Uri.fromFile(file));
    }
}
