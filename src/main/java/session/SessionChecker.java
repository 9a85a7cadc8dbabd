package session;

import android.content.Context;

import com.galnovo.umniah.application.AppController;

/**
 * Whether a user is signed in: sign-in stores the user's USER_ID in the "faisaly" preferences,
 * and logout sets it back to 0.
 */
public class SessionChecker {

    public static boolean isLoggedIn() {
        return AppController.getAppContext().getSharedPreferences("faisaly", Context.MODE_PRIVATE)
                .getInt("USER_ID", 0) != 0;
    }
}
