/*
 * Keeps the signed-in user in memory and saves it encrypted with AgcCrypto under a key ending in
 * the app id, so each app instance has its own record. The constructor loads that record. For the
 * default instance it also moves an older record saved without the suffix. setCurrentUser writes
 * the record for a user or deletes it for null. updateUser also tells AuthStateManager listeners
 * on the main thread when the user id changes.
 */
package auth;

import android.os.Handler;
import android.os.Looper;

import com.huawei.agconnect.auth.internal.user.AGConnectDefaultUser;
import com.huawei.agconnect.common.api.AgcCrypto;
import com.huawei.agconnect.core.a.e_2;
import com.huawei.agconnect.core.service.auth.TokenSnapshot;
import com.huawei.agconnect.datastore.annotation.SharedPreference;
import com.huawei.agconnect.datastore.core.SharedPrefUtil;

import instance.AppInstance;
import userauth.UserAuthProvider;

public class CurrentUserStore {
    /** Account information of the current user */
    @SharedPreference(
            fileName = "com.huawei.agconnect.auth",
            key = "CurrentUser",
            crypto = AgcCrypto.class,
            isDynamic = true
    )
    public AGConnectDefaultUser currentUser;

    public final AppInstance app;

    public final String appId;

    public CurrentUserStore(AppInstance app) {
        this.app = app;
        this.appId = app.getConfig().getAppId();
        this.currentUser = (AGConnectDefaultUser) SharedPrefUtil.getInstance()
                .get("com.huawei.agconnect.auth", "CurrentUser_" + this.appId, AGConnectDefaultUser.class, null, AgcCrypto.class);
        if (currentUser != null) {
            // A loaded user gets the same two fields that setCurrentUser assigns, so it looks like
            // a user set at runtime.
            currentUser.a = app;
            currentUser.b = new UserAuthProvider(app);
        }
        //if app is default instance
        if (app == e_2.f("DEFAULT_INSTANCE")) {
            //if is default instance, and currentUser is null, get user info from old data.
            if (currentUser == null) {
                // A user is found under the old unsuffixed key only when no suffixed record
                // exists. It is saved again under the suffixed key.
                currentUser = (AGConnectDefaultUser) SharedPrefUtil.getInstance().get("com.huawei.agconnect.auth", "CurrentUser", AGConnectDefaultUser.class, null, AgcCrypto.class);
                if (currentUser != null) {
                    setCurrentUser(currentUser);
                    // Deleting the old key after saving the new one stops later starts from moving
                    // it again.
                    SharedPrefUtil.getInstance().remove("com.huawei.agconnect.auth", "CurrentUser");
                }
            }
        }
    }

    public void setCurrentUser(AGConnectDefaultUser user) {
        this.currentUser = user;
        // A null user clears both the in-memory value and the saved record.
        if (user == null) {
            ((SharedPrefUtil)ComponentHolder.getInstance().store).remove("com.huawei.agconnect.auth", "CurrentUser_" + this.appId);
        } else {
            // Without an app id nothing is saved, but the user is still kept in memory and its
            // fields are still set.
            if (this.appId != null) {
                ((SharedPrefUtil)ComponentHolder.getInstance().store).put("com.huawei.agconnect.auth", "CurrentUser_" + this.appId, AGConnectDefaultUser.class, this.currentUser, AgcCrypto.class);
            }
            user.a = this.app;
            user.b = new UserAuthProvider(this.app);
        }
    }

    /**
     * Update the logged in user information.
     *
     * @param user the user that sign in
     * @param reason why update
     */
    public void updateUser(AGConnectDefaultUser user, final TokenSnapshot.State reason) {
        setCurrentUser(user);
        String userId = user != null ? user.a() : null;
        AuthStateManager authState = AuthStateManager.INSTANCE;

        // Return if there is no change.
        boolean userChanged = (userId != null && userId.equals(authState.currentUserId)) || (userId == null && authState.currentUserId == null);
        if (userChanged) {
            return;
        }
        // The id is recorded before posting, so a second identical call made before the task runs
        // returns early.
        authState.currentUserId = userId;
        // Listeners run on the main thread no matter which thread called updateUser.
        new Handler(Looper.getMainLooper()).post(authState.new DispatchTask(reason, userId));
    }
}
