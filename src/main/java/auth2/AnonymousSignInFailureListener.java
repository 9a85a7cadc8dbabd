/*
 * Forwards a failed anonymous sign-in request to the caller's task: the request task's exception
 * becomes the exception of the held task source.
 */
package auth2;

import tasks.OnFailureListener;
import tasks.TaskCompletionSource;

public class AnonymousSignInFailureListener implements OnFailureListener {
    public final TaskCompletionSource taskSource;

    @Override
    public void onFailure(Exception e) {
        this.taskSource.setException(e);
    }

    public AnonymousSignInFailureListener(AuthImpl authImpl, TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }
}
