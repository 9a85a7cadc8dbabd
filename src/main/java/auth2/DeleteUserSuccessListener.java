/*
 * Settles the deleteUser task from the server response. When isSuccess() holds, the task succeeds
 * with a null result; otherwise it fails with an AGCAuthException built from the response.
 */
package auth2;

import com.huawei.agconnect.auth.AGCAuthException;

import response.DeleteUserResponse;
import tasks.OnSuccessListener;
import tasks.TaskCompletionSource;

public class DeleteUserSuccessListener implements OnSuccessListener<DeleteUserResponse> {
    public final TaskCompletionSource taskSource;

    public DeleteUserSuccessListener(AuthImpl authImpl, TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public void onSuccess(DeleteUserResponse response) {
        if (response.isSuccess()) {
            this.taskSource.setResult(null);
        } else {
            this.taskSource.setException(new AGCAuthException(response));
        }
    }
}
