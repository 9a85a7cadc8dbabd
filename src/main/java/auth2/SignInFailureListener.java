/*
 * Passes the exception of a failed credential sign-in request, unchanged, to the task that signIn
 * returned.
 */
package auth2;

import tasks.OnFailureListener;
import tasks.TaskCompletionSource;

public class SignInFailureListener implements OnFailureListener {
    public final TaskCompletionSource taskSource;

    @Override
    public void onFailure(Exception e) {
        taskSource.setException(e);
    }

    public SignInFailureListener(AuthImpl authImpl, TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }
}
