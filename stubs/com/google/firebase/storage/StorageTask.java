/*
 * Stand-in for Firebase Storage's StorageTask (firebase-storage is not served): the outcome of an
 * upload, which callers continue with another task.
 */
package com.google.firebase.storage;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class StorageTask<ResultT> {
    private final Task<ResultT> task;

    StorageTask(Task<ResultT> task) {
        this.task = task;
    }

    public <ContinuationResultT> Task<ContinuationResultT> continueWithTask(Continuation<ResultT, Task<ContinuationResultT>> continuation) {
        return task.continueWithTask(continuation);
    }
}
