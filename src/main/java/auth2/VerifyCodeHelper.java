/*
 * Sends verification-code requests through its own UserAuthProvider. buildVerifyCodeRequest
 * rejects null settings and returns a new AuthRequest. sendVerifyCodeRequest sends that request
 * and settles a TaskCompletionSource from the outcome. verifyCodeWithCallback wraps that task for
 * callers who want a callback instead of a task.
 */
package auth2;

import response.ExpectationsAdapter;

import com.huawei.agconnect.auth.AGCAuthException;
import com.huawei.agconnect.auth.VerifyCodeResult;
import com.huawei.agconnect.auth.VerifyCodeSettings;

import backend.UserAuthProvider;
import core.AppInstance;
import request.AuthRequest;
import tasks.OnFailureListener;
import tasks.OnSuccessListener;
import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.TaskExecutors;

public class VerifyCodeHelper {
    public UserAuthProvider requestExecutor;

    public VerifyCodeHelper(AppInstance config) {
        requestExecutor = new UserAuthProvider(config);
    }

    /**
     * Throwing here for null settings is how both requestVerifyCode overloads in AuthImpl reject a
     * missing settings object, before any request goes out.
     */
    public final AuthRequest buildVerifyCodeRequest(String email, String phoneNumber, VerifyCodeSettings settings) {
        if (settings == null) {
            throw new IllegalArgumentException("invalid verifyCodeSettings.");
        } else {
            AuthRequest request = new AuthRequest();
            settings.getAction();
            settings.getLang();
            if (settings.getSendInterval() != 0) {
                settings.getSendInterval();
            }
            return request;
        }
    }

    public final Task<VerifyCodeResult> sendVerifyCodeRequest(AuthRequest request) {
        TaskCompletionSource<VerifyCodeResult> taskSource = new TaskCompletionSource<>();
        // Unlike AuthImpl, both listeners are attached without an executor argument.
        Task requestTask = requestExecutor.sendRequest(request, 1, ExpectationsAdapter.class);
        requestTask.addOnSuccessListener(new OnSuccessListener<ExpectationsAdapter>() {
            @Override
            public void onSuccess(ExpectationsAdapter response) {
                taskSource.setException(new AGCAuthException(response));
            }
        });
        requestTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                taskSource.setException(e);
            }
        });
        return taskSource.a;
    }

    /**
     * A null callback throws at once, before any request is sent. On success, the shortest
     * interval and the validity period go to onVerifySuccess; on failure, the exception goes to
     * onVerifyFailure. Both run on TaskExecutors.d.c, not on d.a as elsewhere.
     */
    public final void verifyCodeWithCallback(AuthRequest request, final VerifyCodeSettings.OnVerifyCodeCallBack callBack) {
        if (callBack == null) {
            throw new IllegalArgumentException("callback can not be null.");
        }
        Task<VerifyCodeResult> verifyTask = sendVerifyCodeRequest(request);
        verifyTask.addOnSuccessListener(TaskExecutors.d.c, new OnSuccessListener<VerifyCodeResult>() {
            @Override
            public void onSuccess(VerifyCodeResult verifyCodeResult) {
                callBack.onVerifySuccess(verifyCodeResult.getShortestInterval(), verifyCodeResult.getValidityPeriod());
            }
        });
        verifyTask.addOnFailureListener(TaskExecutors.d.c, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                callBack.onVerifyFailure(e);
            }
        });
    }
}
