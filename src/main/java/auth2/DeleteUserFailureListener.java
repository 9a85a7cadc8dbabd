/*
 * Passes the exception of a failed delete-user request task straight to the held task source, so
 * the task from deleteUser fails with it.
 */
package auth2;

import tasks.OnFailureListener;
import tasks.TaskCompletionSource;

public class DeleteUserFailureListener implements OnFailureListener {
    public final TaskCompletionSource taskSource;

    @Override
    public void onFailure(Exception e) {
        this.taskSource.setException(e);
    }

    public DeleteUserFailureListener(AuthImpl authImpl, TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }
}
