/*
 * Continuation chained onto the upload in AppUtils.uploadTeamImage. When the upload succeeds, it
 * starts a download-URL request for the stored reference; when the upload fails, it rethrows the
 * upload's error.
 */
package com.galnovo.umniah.utilities;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.StorageReference;

import java.util.concurrent.CancellationException;

// Continues an upload task with the download URL of the stored file
public class DownloadUrlContinuation implements Continuation {
    public final StorageReference mStorageRefrence;

    public DownloadUrlContinuation(StorageReference mStorageRefrence) {
        this.mStorageRefrence = mStorageRefrence;
    }


    @Override
    public Object then(@NonNull Task task) throws Exception {
        // Rethrowing makes the chained task fail with the same exception. A failure that carries
        // no exception becomes a CancellationException.
        if (!task.isSuccessful()) {
            Exception e = task.getException();
            throw e != null ? e : new CancellationException();
        }
        // Returning a Task lets continueWithTask wait on it, so the final listener sees the URL
        // rather than the upload result.
        return mStorageRefrence.getDownloadUrl();
    }
}
