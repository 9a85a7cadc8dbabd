package com.galnovo.umniah.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

import com.galnovo.umniah.application.AppController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import api.models.RegistrationConfig;
import app.prefs.AppPreferences;
import session.SessionChecker;
import storage.StorageHelper;

/**
 * The session as sign-in writes it and the screens and network code read it back; the one
 * loading dialog behind all its names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class SessionStoreTest {

    @Test
    public void signInIsReadBackAndForcedLogoutDropsTheStore() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(SessionChecker.isLoggedIn());
        assertEquals("", AppUtils2.getMobileNumber(context));

        // as VerifyResponseHandler and LandingActivity store the login
        RegistrationConfig keys = new RegistrationConfig();
        keys.setRegistrationKey("reg-1");
        StorageHelper.saveObject(context, "authKeys", keys);
        StorageHelper.saveToken(context, "", "Bearer t-1");
        context.getSharedPreferences("faisaly", Context.MODE_PRIVATE).edit()
                .putInt("USER_ID", 42).putString("MOBILE_NO", "962791234567").apply();
        AppPreferences.putInt("INVITATIONS_COUNT", 3);

        // as ConnectionManagerHttp, AuthorizationInterceptor and the screens read it
        assertEquals("reg-1", StorageHelper.getObject(context, "authKeys", RegistrationConfig.class).getRegistrationKey());
        assertEquals("Bearer t-1", StorageHelper.getString(AppController.getAppContext(), "", ""));
        assertTrue(SessionChecker.isLoggedIn());
        assertEquals(42, SessionUtils.getUserId(context));
        assertEquals("962791234567", AppUtils2.getBillingNumber());
        assertEquals(3, AppPreferences.getInt("INVITATIONS_COUNT", 0));

        // LandingActivity.forceLogout clears the default preferences and resets USER_ID
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();
        context.getSharedPreferences("faisaly", Context.MODE_PRIVATE).edit().putInt("USER_ID", 0).apply();
        assertNull(StorageHelper.getObject(context, "authKeys", RegistrationConfig.class));
        assertEquals("", StorageHelper.getString(context, "", ""));
        assertFalse(SessionChecker.isLoggedIn());
    }

    @Test
    public void loadingShownUnderOneNameIsHiddenUnderAnother() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils2.hideLoading();
        AppUtils2.showProgress(activity, activity);
        assertTrue(AppUtils2.isLoadingShown());
        assertTrue(LoadingDialog.isShowing());
        AppUtils2.hideProgressDialog();
        assertFalse(AppUtils2.isProgressShowing());
        assertFalse(LoadingHelper.isShowing());

        LoadingHelper.show(activity, activity);
        AppUtils2.dismissLoading();
        assertFalse(AppUtils2.isLoadingVisible());
    }
}
