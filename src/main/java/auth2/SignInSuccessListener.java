/*
 * Holds the task source and the credential given to signIn. When the sign-in request returns a
 * SignInResponse, it settles the task with an AGCAuthException built from that response.
 */
package auth2;

import com.huawei.agconnect.auth.AGCAuthException;
import com.huawei.agconnect.auth.AGConnectAuthCredential;

import response.SignInResponse;
import tasks.OnSuccessListener;
import tasks.TaskCompletionSource;

public class SignInSuccessListener implements OnSuccessListener<SignInResponse> {
    public final AGConnectAuthCredential credential;
    public final TaskCompletionSource taskSource;

    public SignInSuccessListener(AuthImpl authImpl, AGConnectAuthCredential credential, TaskCompletionSource taskSource) {
        this.credential = credential;
        this.taskSource = taskSource;
    }

    @Override
    public void onSuccess(SignInResponse response) {
        taskSource.setException(new AGCAuthException(response));
    }
}
