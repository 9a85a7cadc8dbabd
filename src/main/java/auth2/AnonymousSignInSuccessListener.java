/*
 * Handles a successful anonymous sign-in request by completing the held task source with an
 * AGCAuthException built from the AnonymousSignInResponse.
 */
package auth2;

import com.huawei.agconnect.auth.AGCAuthException;

import response.AnonymousSignInResponse;
import tasks.OnSuccessListener;
import tasks.TaskCompletionSource;

public class AnonymousSignInSuccessListener implements OnSuccessListener<AnonymousSignInResponse> {
    public final TaskCompletionSource taskSource;

    public AnonymousSignInSuccessListener(AuthImpl authImpl, TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public void onSuccess(AnonymousSignInResponse response) {
        this.taskSource.setException(new AGCAuthException(response));
    }
}
