/*
 * Shared, stateless completion listener for Firebase credential sign-in, reached through its
 * static instance field. A successful task needs no handling here.
 */
package app.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;

public final class SignInCompleteListener implements OnCompleteListener {
    public static final SignInCompleteListener instance = new SignInCompleteListener();

    @Override
    public final void onComplete(Task task) {
        if (!task.isSuccessful()) {
            boolean invalidCredentials = task.getException() instanceof FirebaseAuthInvalidCredentialsException;
        }
    }
}
