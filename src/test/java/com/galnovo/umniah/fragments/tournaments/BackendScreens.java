package com.galnovo.umniah.fragments.tournaments;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galnovo.umniah.ShowScreen;
import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.activities.LandingActivityTest;

import org.junit.Before;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

/** Base of the screen tests here: a signed-in user, the backend stand-in behind the server setting. */
public abstract class BackendScreens {

    @Rule
    public final LandingActivityTest.Server server = new LandingActivityTest.Server();
    protected Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = server.backend;
        ShowScreen.signIn(RuntimeEnvironment.getApplication());
        // the loader of an earlier test's (gone) activity
        java.lang.reflect.Field loader = com.galnovo.umniah.utilities.AppUtils2.class.getDeclaredField("loadingDialog");
        loader.setAccessible(true);
        loader.set(null, null);
    }

    /** LandingActivity started with one launch extra. */
    public static ActivityController<LandingActivity> open(String extra, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class).putExtra(extra, value);
        return Robolectric.buildActivity(LandingActivity.class, intent).setup();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Whether a message dialog with this text is shown. */
    public static boolean said(String message) {
        return LandingActivityTest.dialog(message) != null;
    }
}
