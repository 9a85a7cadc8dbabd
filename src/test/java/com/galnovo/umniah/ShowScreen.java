package com.galnovo.umniah;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.managers.ServerInterceptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import api.models.RegistrationConfig;
import backend.Backend;
import storage.StorageHelper;

/**
 * Not a test (surefire's default includes skip it): starts the backend stand-in on loopback
 * (unless -Dapp.server names a server), points the app at it, starts the launcher under
 * Robolectric, follows it to the screen it opens and prints that screen's view tree, e.g.
 *   mvn -q test -Dtest=ShowScreen -Dsurefire.failIfNoSpecifiedTests=false
 * Options: -Dsignedin=true (a signed-in user, whom the launcher takes to LandingActivity rather
 * than the tutorial); -Dscreen_id=1, -Dnews_id=3 or -Dmatch_id=1 (LandingActivity with that launch
 * extra); -Dactivity=com.galnovo.umniah.activities.LoginActivity (any activity);
 * -Dwait=3000 (ms to let replies arrive). No PNG: Robolectric's native graphics cannot load the
 * system fonts here, and the legacy mode draws nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowScreen {

    @Test
    public void show() throws Exception {
        Backend backend = null;
        if (System.getProperty(ServerInterceptor.PROPERTY) == null) {
            backend = Backend.start(0);
            System.setProperty(ServerInterceptor.PROPERTY, backend.baseUrl());
        }
        Context context = RuntimeEnvironment.getApplication();
        if (Boolean.getBoolean("signedin")) {
            signIn(context);
        }
        Intent intent;
        if (System.getProperty("activity") != null) {
            intent = new Intent().setClassName(context, System.getProperty("activity"));
        } else {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        for (String extra : new String[]{"screen_id", "news_id", "match_id"}) {
            if (System.getProperty(extra) != null) {
                if (System.getProperty("activity") == null) intent.setClass(context, LandingActivity.class);
                intent.putExtra(extra, System.getProperty(extra));
            }
        }
        try {
            ActivityController<? extends Activity> controller = start(intent);
            // The launcher shows nothing itself: follow it to the screen it opens.
            Intent next = shadowOf(controller.get()).peekNextStartedActivity();
            if (controller.get().isFinishing() && next != null) {
                System.out.println(controller.get().getClass().getSimpleName() + " -> " + next.getComponent().getShortClassName());
                controller = start(next);
            }
            long end = System.currentTimeMillis() + Long.getLong("wait", 3000);
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                SystemClock.sleep(20);
            }
            View root = controller.get().getWindow().getDecorView();
            System.out.println("== " + controller.get().getClass().getName());
            dump(root, "");
        } finally {
            if (backend != null) {
                backend.stop();
                System.clearProperty(ServerInterceptor.PROPERTY);
            }
        }
    }

    /**
     * Stores what signing in stores (VerifyResponseHandler): the user id, the number and the gateway's keys.
     */
    public static void signIn(Context context) {
        context.getSharedPreferences("faisaly", 0).edit().putInt("USER_ID", 1).putString("phone", "962781234567").commit();
        RegistrationConfig keys = new RegistrationConfig();
        keys.setEncryptionIv("0000000000000000");
        keys.setEncryptionKey("00000000000000000000000000000000");
        keys.setRegistrationKey("rk1");
        StorageHelper.saveObject(context, "authKeys", keys);
    }

    private static ActivityController<? extends Activity> start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static void dump(View v, String indent) {
        String id = v.getId() == View.NO_ID ? "" : " #" + v.getResources().getResourceEntryName(v.getId());
        String text = v instanceof TextView && ((TextView) v).getText().length() > 0 ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text
                + (v.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
