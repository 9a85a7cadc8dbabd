/*
 * Continuation run after a task finishes: if the task succeeded or the captured flag is set, it
 * copies the captured target value onto its owner, and then passes the task through unchanged.
 */
package app.task;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import app.task.b_2;

public class CaptureContinuation implements Continuation {

    public final b_2.b captureTask;

    public CaptureContinuation(b_2.b captureTask) {
        this.captureTask = captureTask;
    }

    @Override
    public Object then(Task task) throws Exception {
        if (task.isSuccessful() || captureTask.val$e) {
            // Apply the target state once the scheduled task has completed
            captureTask.this$0.f = captureTask.val$c;
        }
        return task;
    }
}
