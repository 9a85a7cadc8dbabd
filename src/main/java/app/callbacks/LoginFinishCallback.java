/*
 * Confirm callback that closes the login screen once the user confirms.
 */
package app.callbacks;

import com.galnovo.umniah.activities.LoginActivity;

import listeners.ConfirmCallback;

public class LoginFinishCallback implements ConfirmCallback {

    public final LoginActivity activity;

    public LoginFinishCallback(LoginActivity act) {
        this.activity = act;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }
}
