package session;

import android.content.Context;
import android.content.SharedPreferences;

import com.galnovo.umniah.application.AppController;

import storage.StorageHelper;

/**
 * Whether a user is signed in: the SMS-code sign-in (VerifyResponseHandler) stores the gateway's
 * keys ("authKeys"), the number ("phone") and the user's USER_ID; logout sets USER_ID back to 0
 * and clears the rest. A user id looked up alone (LoginResponseHandler) is no sign-in.
 */
public class SessionChecker {

    public static boolean isLoggedIn() {
        Context context = AppController.getAppContext();
        SharedPreferences prefs = context.getSharedPreferences("faisaly", Context.MODE_PRIVATE);
        return prefs.getInt("USER_ID", 0) != 0 && prefs.contains("phone")
                && StorageHelper.getString(context, "authKeys", null) != null;
    }
}
