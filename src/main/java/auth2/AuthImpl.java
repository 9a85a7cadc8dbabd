/*
 * Implements the AGConnectAuth API on top of three helpers: a CurrentUserStore that holds the
 * signed-in user, a UserAuthProvider that sends each backend request, and a VerifyCodeHelper for
 * verification codes. signIn(credential), signInAnonymously, both createUser overloads, deleteUser
 * and resetPasswordRequest share one pattern. Each checks its input and the current-user state,
 * and fails a TaskCompletionSource at once if a check fails. Otherwise it sends a request and
 * attaches success and failure listeners on TaskExecutors.d.a that settle the source, and the
 * caller gets the source's task. Third-party sign-in runs the provider's login flow first and then
 * feeds the returned credential into credential sign-in. Token listeners live in the shared
 * AuthStateManager.INSTANCE, not in this object.
 */
package auth2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.huawei.agconnect.api.AGConnectApi;
import com.huawei.agconnect.auth.AGCAuthException;
import com.huawei.agconnect.auth.AGConnectAuth;
import com.huawei.agconnect.auth.AGConnectAuthCredential;
import com.huawei.agconnect.auth.AGConnectUser;
import com.huawei.agconnect.auth.EmailUser;
import com.huawei.agconnect.auth.PhoneUser;
import com.huawei.agconnect.auth.SignInResult;
import com.huawei.agconnect.auth.VerifyCodeResult;
import com.huawei.agconnect.auth.VerifyCodeSettings;
import com.huawei.agconnect.auth.api.AuthApi;
import com.huawei.agconnect.auth.api.AuthLoginListener;
import com.huawei.agconnect.auth.internal.user.AGConnectDefaultUser;
import com.huawei.agconnect.auth.internal.user.SecureTokenService;
import com.huawei.agconnect.common.api.AAID;
import com.huawei.agconnect.core.service.auth.TokenSnapshot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import annotation.Singleton;
import app.agconnect.AgConnectUtils;
import app.auth.AuthListener;
import auth.AuthStateManager;
import auth.CurrentUserStore;
import backend.UserAuthProvider;
import core.AppInstance;
import credential.EmailCredential;
import credential.PhoneCredential;
import internal.TaskImpl;
import request.AnonymousSignInRequest;
import request.AuthRequest;
import request.SignInRequest;
import response.AnonymousSignInResponse;
import response.CreateUserResponse;
import response.DeleteUserResponse;
import response.ResetPasswordResponse;
import response.SignInResponse;
import response.SignOutResponse;
import result.DefaultSignInResult;
import tasks.OnCompleteListener;
import tasks.OnFailureListener;
import tasks.OnSuccessListener;
import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.TaskExecutors;

@Singleton
public class AuthImpl extends AGConnectAuth {
    public final VerifyCodeHelper verifyCodeHelper;
    /**
     * Holds the current user. signIn, signInAnonymously, deleteUser, signOut and getCurrentUser
     * all read currentUser from here, and signOut clears it.
     */
    public final CurrentUserStore userManager;
    /**
     * Every backend call in this class goes through this executor, and each call passes 1 as the
     * second argument.
     */
    public final UserAuthProvider requestExecutor;
    public final AppInstance config;

    /**
     * All three helpers are built from the same AppInstance, so they share one app configuration.
     */
    public AuthImpl(Context context, AppInstance config) {
        this.config = config;
        userManager = new CurrentUserStore(config);
        requestExecutor = new UserAuthProvider(config);
        verifyCodeHelper = new VerifyCodeHelper(config);
    }

    /**
     * A null listener is ignored instead of being looked up in the shared list.
     */
    @Override
    public void removeTokenListener(AuthListener listener) {
        AuthStateManager manager = AuthStateManager.INSTANCE;
        if (listener != null) {
            manager.tokenListeners.remove(listener);
        }
    }

    /**
     * Registration goes to AuthStateManager.INSTANCE, so listeners added through any AuthImpl land
     * in one shared list. A null listener is skipped.
     */
    @Override
    public void addTokenListener(AuthListener listener) {
        AuthStateManager manager = AuthStateManager.INSTANCE;
        if (listener != null) {
            manager.tokenListeners.add(listener);
        }
    }

    /**
     * A null credential or an unsupported credential type throws. An already signed-in
     * non-anonymous user is reported through the returned task with code 5. An anonymous current
     * user does not block the request.
     */
    @Override
    public Task<SignInResult> signIn(AGConnectAuthCredential credential) {
        if (credential == null) {
            throw new IllegalArgumentException("credential null");
        }
        TaskCompletionSource<SignInResult> taskSource = new TaskCompletionSource<>();

        AGConnectDefaultUser currentUser = userManager.currentUser;
        if (currentUser != null && !currentUser.isAnonymous()) {
            taskSource.setException(new AGCAuthException("already sign in a user", 5));
            return taskSource.a;

        }
        SignInRequest request = new SignInRequest(config);
        // Only EmailCredential and PhoneCredential can fill a SignInRequest. Any other
        // AGConnectAuthCredential type throws here instead of failing the task.
        if (credential instanceof EmailCredential) {
            EmailCredential emailCredential = (EmailCredential) credential;
            emailCredential.applyTo(request);
        } else if (credential instanceof PhoneCredential) {
            PhoneCredential phoneCredential = (PhoneCredential) credential;
            phoneCredential.applyTo(request);
        } else {
            throw new IllegalArgumentException("credential type error");
        }
        // The returned task stays pending until one of the two listeners below settles taskSource
        // on TaskExecutors.d.a.
        Task requestTask = requestExecutor.sendRequest(request, 1, SignInResponse.class);
        requestTask.addOnSuccessListener(TaskExecutors.d.a, new SignInSuccessListener(this, credential, taskSource));
        requestTask.addOnFailureListener(TaskExecutors.d.a, new SignInFailureListener(this, taskSource));
        return taskSource.a;
    }

    /**
     * Looks up the provider registered for thirdPartyId. An unknown id fails the task with code
     * 101 without starting any login flow. Once login succeeds, the credential goes through
     * signIn(credential) and its outcome is copied onto this task. A cancel becomes code 100, and
     * a provider failure is passed through unchanged.
     */
    @Override
    public Task<SignInResult> signIn(Activity activity, int thirdPartyId) {
        TaskCompletionSource taskSource = new TaskCompletionSource();
        AuthApi authApi = AgConnectUtils.findAuthApiByProviderId(thirdPartyId);
        if (authApi == null) {
            taskSource.setException(new AGCAuthException("this login mode not supported", 101));
            return taskSource.a;
        }
        AuthLoginListener listener = new AuthLoginListener() {

            @Override
            public void loginFailure(Exception exception) {
                taskSource.setException(exception);
            }

            @Override
            public void loginCancel() {
                AGCAuthException authException = new AGCAuthException("login cancel by user", 100);
                taskSource.setException(authException);
            }

            @Override
            public void loginSuccess(AGConnectAuthCredential credential) {
                // Signs out any current user first, anonymous or not. A non-anonymous user left in
                // place would make signIn(credential) fail with code 5.
                if (userManager.currentUser != null) {
                    signOut();
                }
                AuthImpl.this.signIn(credential).addOnCompleteListener(new OnCompleteListener<SignInResult>() {
                    @Override
                    public void onComplete(Task<SignInResult> task) {
                        if (task.isSuccessful()) {
                            taskSource.setResult(task.getResult());
                        } else {
                            taskSource.setException(task.getException());
                        }
                    }
                });
            }
        };

        // The provider drives the login with the activity and calls back into the listener above.
        // Until it does, the returned task stays pending.
        authApi.login(activity, config, listener);

        return taskSource.a;
    }


    /**
     * An existing anonymous user is returned at once as a completed result. A non-anonymous user
     * fails the task with code 5. A request is sent only when nobody is signed in.
     */
    @Override
    public Task<SignInResult> signInAnonymously() {
        TaskCompletionSource<SignInResult> taskSource = new TaskCompletionSource<>();
        AGConnectDefaultUser currentUser = userManager.currentUser;
        if (currentUser != null) {
            if (currentUser.isAnonymous()) {
                taskSource.setResult(new DefaultSignInResult(userManager.currentUser));
            } else {
                taskSource.setException(new AGCAuthException("already sign in a user", 5));
            }
        } else {
            AnonymousSignInRequest request = new AnonymousSignInRequest(config);
            AAID.INSTANCE.getId();
            Task requestTask = requestExecutor.sendRequest(request, 1, AnonymousSignInResponse.class);
            requestTask.addOnSuccessListener(TaskExecutors.d.a, new AnonymousSignInSuccessListener(this, taskSource));
            requestTask.addOnFailureListener(TaskExecutors.d.a, new AnonymousSignInFailureListener(this, taskSource));
        }
        return taskSource.a;
    }

    /**
     * When a user is present, sends a sign-out request carrying that user's access token, then
     * clears the store with state SIGNED_OUT without waiting for the request. Every registered
     * third-party AuthApi is logged out afterwards, even when no user was signed in.
     */
    @Override
    public void signOut() {
        AGConnectDefaultUser currentUser = userManager.currentUser;
        if (currentUser != null) {
            if (currentUser != null) {
                AuthRequest request = new AuthRequest();
                // The access token has to be read here, before updateUser(null, ...) below clears
                // currentUser.
                request.setAccessToken(userManager.currentUser.a());
                SecureTokenService tokenService = userManager.currentUser.s;
                requestExecutor.sendRequest(request, 1, SignOutResponse.class);
            }

            this.userManager.updateUser(null, TokenSnapshot.State.SIGNED_OUT);
        }

        // Walks every component name registered for AuthApi. A name that resolves to no object is
        // skipped by the check below.
        Iterator componentIterator = AGConnectApi.getInstance().getComponents(AuthApi.class).iterator();

        while (componentIterator.hasNext()) {
            String component = (String) componentIterator.next();
            AuthApi authApi = (AuthApi) AGConnectApi.getInstance().getObject(AuthApi.class, component);
            if (authApi != null) {
                authApi.logout();
            }
        }
    }

    /**
     * A null user throws. Otherwise validation runs locally through verifyEmailUser(false): a
     * nonzero code fails the task with that code's standard message, and no request is sent.
     */
    @Override
    public Task<SignInResult> createUser(EmailUser emailUser) {
        TaskCompletionSource taskSource = new TaskCompletionSource();
        if (emailUser == null) {
            throw new IllegalArgumentException("emailUser null");
        }
        int check = emailUser.verifyEmailUser(false);
        if (check != 0) {
            String checkMsg = AGCAuthException.getMsgByCode(check);
            taskSource.setException(new AGCAuthException(checkMsg, check));
        } else {
            // The email fills the account slot and the phone slot is null. createUser(PhoneUser)
            // passes the reverse.
            AuthRequest request = new AuthRequest(config, emailUser.getEmail(), null, emailUser.getPassword(), emailUser.getVerifyCode());
            Task requestTask = requestExecutor.sendRequest(request, 1, CreateUserResponse.class);
            requestTask.addOnSuccessListener(TaskExecutors.d.a, new OnSuccessListener<CreateUserResponse>() {
                @Override
                public void onSuccess(CreateUserResponse response) {
                    taskSource.setException(new AGCAuthException(response));
                }
            });
            requestTask.addOnFailureListener(TaskExecutors.d.a, new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    taskSource.setException(e);
                }
            });
        }
        return taskSource.a;
    }

    /**
     * Same flow as createUser(EmailUser), but validated by verifyPhoneUser(false), with the phone
     * filled and the email null in the request.
     */
    @Override
    public Task<SignInResult> createUser(PhoneUser phoneUser) {
        TaskCompletionSource taskSource = new TaskCompletionSource();
        if (phoneUser == null) {
            throw new IllegalArgumentException("phoneUser null");
        }
        int check = phoneUser.verifyPhoneUser(false);
        if (check != 0) {
            String checkMsg = AGCAuthException.getMsgByCode(check);
            taskSource.setException(new AGCAuthException(checkMsg, check));
        } else {
            // Uses the phone exactly as PhoneUser returns it. Unlike the country-code overloads,
            // formatPhoneNumber is not called.
            String fullPhoneNumber = phoneUser.getPhone();
            AuthRequest request = new AuthRequest(config, null, fullPhoneNumber, phoneUser.getPassword(), phoneUser.getVerifyCode());
            Task requestTask = requestExecutor.sendRequest(request, 1, CreateUserResponse.class);
            requestTask.addOnSuccessListener(TaskExecutors.d.a, new OnSuccessListener<CreateUserResponse>() {
                @Override
                public void onSuccess(CreateUserResponse response) {
                    taskSource.setException(new AGCAuthException(response));
                }
            });
            requestTask.addOnFailureListener(TaskExecutors.d.a, new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    taskSource.setException(e);
                }
            });
        }
        return taskSource.a;
    }

    /**
     * With no signed-in user, the task fails locally with code 2 and its standard message.
     * Otherwise the request carries the current access token, and DeleteUserSuccessListener
     * chooses success or failure from the response.
     */
    @Override
    public Task<Void> deleteUser() {
        TaskCompletionSource taskSource = new TaskCompletionSource();
        if (userManager.currentUser != null) {
            AuthRequest request = new AuthRequest();
            request.setAccessToken(userManager.currentUser.a());
            Task requestTask = requestExecutor.sendRequest(request, 1, DeleteUserResponse.class);
            requestTask.addOnSuccessListener(TaskExecutors.d.a, new DeleteUserSuccessListener(this, taskSource));
            requestTask.addOnFailureListener(TaskExecutors.d.a, new DeleteUserFailureListener(this, taskSource));
        } else {
            String errorMsg = AGCAuthException.getMsgByCode(2);
            taskSource.setException(new AGCAuthException(errorMsg, 2));
        }
        return taskSource.a;
    }

    /**
     * Returns null when nobody is signed in, the same state the other methods test for.
     */
    @Override
    public AGConnectUser getCurrentUser() {
        return userManager.currentUser;
    }

    /**
     * Checks the account, the new password and the code in that order, and fails on the first one
     * that TextUtils.isEmpty reports as null or empty. A call with all three empty therefore
     * reports only the account error. Validation failures complete a TaskImpl directly; valid
     * input goes to resetPasswordRequest with type 12.
     */
    @Override
    public Task<Void> resetPassword(String toAccount, String newPassword, String verifyCode) {
        TaskImpl<Void> task = new TaskImpl<>();
        if (TextUtils.isEmpty(toAccount)) {
            AGCAuthException exception = new AGCAuthException("email can not be null or empty", 203817223);
            // Fail the task right away with the validation error
            synchronized (task.lock) {
                // The complete check makes completion a one-time transition. Setting complete and
                // exception before notifyAll means woken waiters on task.lock see the finished
                // state.
                if (!task.complete) {
                    task.complete = true;
                    task.exception = exception;
                    task.lock.notifyAll();
                    task.notifyListeners();
                }
                // The return sits inside the synchronized block, and the lock is released as the
                // method returns.
                return task;
            }
        }
        if (TextUtils.isEmpty(newPassword)) {
            AGCAuthException exception = new AGCAuthException("newPassword can not be null or empty", 203818068);
            synchronized (task.lock) {
                if (!task.complete) {
                    task.complete = true;
                    task.exception = exception;
                    task.lock.notifyAll();
                    task.notifyListeners();
                }
                return task;
            }
        }
        if (TextUtils.isEmpty(verifyCode)) {
            AGCAuthException exception = new AGCAuthException("verify code can not be null or empty", 6);
            synchronized (task.lock) {
                if (!task.complete) {
                    task.complete = true;
                    task.exception = exception;
                    task.lock.notifyAll();
                    task.notifyListeners();
                }
                return task;
            }
        }
        return resetPasswordRequest(toAccount, newPassword, verifyCode, 12);
    }

    /**
     * Email variant: the phone slot of the built request is null. A null settings object throws
     * from buildVerifyCodeRequest before anything is sent.
     */
    @Override
    public Task<VerifyCodeResult> requestVerifyCode(String email, VerifyCodeSettings settings) {
        return verifyCodeHelper.sendVerifyCodeRequest(verifyCodeHelper.buildVerifyCodeRequest(email, null, settings));
    }


    /**
     * The country code and number are joined by formatPhoneNumber, and only the new password and
     * the code are checked for emptiness. The joined number is sent with type 11.
     */
    @Override
    public Task<Void> resetPassword(String countryCode, String phoneNumber, String newPassword, String verifyCode) {
        TaskImpl<Void> task = new TaskImpl<>();
        String fullPhoneNumber = AgConnectUtils.formatPhoneNumber(countryCode, phoneNumber);
        if (TextUtils.isEmpty(newPassword)) {
            AGCAuthException exception = new AGCAuthException("newPassword can not be null or empty", 203818068);
            synchronized (task.lock) {
                if (!task.complete) {
                    task.complete = true;
                    task.exception = exception;
                    task.lock.notifyAll();
                    task.notifyListeners();
                }
                return task;
            }
        }
        if (TextUtils.isEmpty(verifyCode)) {
            AGCAuthException exception = new AGCAuthException("verify code can not be null or empty", 7);
            synchronized (task.lock) {
                if (!task.complete) {
                    task.complete = true;
                    task.exception = exception;
                    task.lock.notifyAll();
                    task.notifyListeners();
                }
                return task;
            }
        }
        return resetPasswordRequest(fullPhoneNumber, newPassword, verifyCode, 11);
    }

    /**
     * Collects providerId from each registered AuthApi, in the order getComponents lists them,
     * skipping names that resolve to null. With no components, the result is an empty list.
     */
    @Override
    public List<Integer> getSupportedAuthList() {
        List<String> componentList = AGConnectApi.getInstance().getComponents(AuthApi.class);
        List<Integer> result = new ArrayList<>();
        for (String component : componentList) {
            AuthApi api = AGConnectApi.getInstance().getObject(AuthApi.class, component);
            if (api != null) {
                result.add(api.providerId());
            }
        }
        return result;
    }

    @Override
    public Task<VerifyCodeResult> requestVerifyCode(String countryCode, String phoneNumber, VerifyCodeSettings settings) {
        // Phone variant: the number is formatted from its two parts, and the email slot is null.
        String fullPhoneNumber = AgConnectUtils.formatPhoneNumber(countryCode, phoneNumber);
        return verifyCodeHelper.sendVerifyCodeRequest(verifyCodeHelper.buildVerifyCodeRequest(null, fullPhoneNumber, settings));
    }


    /**
     * Shared by both resetPassword overloads, which validate first; type is 12 for an email
     * account and 11 for a phone number. If isSuccess() is true the task completes with null,
     * otherwise the response becomes an AGCAuthException. A failed request task passes its
     * exception through.
     */
    public final Task<Void> resetPasswordRequest(String account, String newPassword, String verifyCode, int type) {
        TaskCompletionSource taskSource = new TaskCompletionSource();
        AuthRequest request = new AuthRequest(account, verifyCode, newPassword, type);
        Task requestTask = requestExecutor.sendRequest(request, 1, ResetPasswordResponse.class);
        requestTask.addOnSuccessListener(TaskExecutors.d.a, new OnSuccessListener<ResetPasswordResponse>() {
            @Override
            public void onSuccess(ResetPasswordResponse response) {
                if (response.isSuccess()) {
                    taskSource.setResult(null);
                } else {
                    taskSource.setException(new AGCAuthException(response));
                }
            }
        });
        requestTask.addOnFailureListener(TaskExecutors.d.a, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                taskSource.setException(e);
            }
        });
        return taskSource.a;
    }
}
