package com.galnovo.umniah.fragments;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.activities.LandingActivityTest.shown;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galnovo.umniah.ShowScreen;
import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.ServerInterceptor;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.InfoDialogHelper;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The start of the screens' tests: the backend stand-in (the server setting points the app at it),
 * a signed-in user on the 96278 line {@link #LINE}, and LandingActivity started as the launcher
 * starts it.
 */
public class Screens extends ExternalResource {

    public static final String LINE = "962781234567";
    public Backend backend;
    public Context context;
    private ActivityController<LandingActivity> controller;

    @Override
    protected void before() throws Throwable {
        backend = Backend.start(0);
        System.setProperty(ServerInterceptor.PROPERTY, backend.baseUrl());
        context = RuntimeEnvironment.getApplication();
        ShowScreen.signIn(context);
        context.getSharedPreferences("faisaly", 0).edit().putString("MOBILE_NO", LINE).putString("phone", LINE)
                .putInt("SPORTS_ID", 7).commit();
        InfoDialogHelper.isInfoDialogShowing = false;
        InfoDialogHelper.infoDialog = null;
        AppUtils2.hideLoading();
        // ButterKnife drops every click while a tap of an earlier test still waits to re-enable them
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
    }

    @Override
    protected void after() {
        shadowOf(Looper.getMainLooper()).idle();
        if (controller != null) controller.close();
        System.clearProperty(ServerInterceptor.PROPERTY);
        backend.stop();
    }

    /** LandingActivity with the launch extras given as name, value pairs. */
    public LandingActivity start(String... extras) {
        if (controller != null) controller.close();
        Intent intent = new Intent(context, LandingActivity.class);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        controller = Robolectric.buildActivity(LandingActivity.class, intent).setup();
        return controller.get();
    }

    /** The screen in LandingActivity's frame. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T screen(LandingActivity activity) {
        return (T) shown(activity);
    }

    /** Puts a screen that nothing in the program opens into the frame, as replaceFragment does. */
    public <T extends Fragment> T open(T fragment) {
        LandingActivity activity = controller == null ? start() : controller.get();
        activity.replaceFragment(fragment, fragment.getClass().getSimpleName(), true);
        shown(activity);
        return fragment;
    }

    /**
     * Closes the last message, taps the view and returns the message the tap shows (none: "");
     * with reply, waits for the message the backend's reply brings.
     */
    public static String tap(View view, boolean reply) {
        Dialog last = InfoDialogHelper.infoDialog;
        if (last != null) last.dismiss();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's buttons take taps again
        view.performClick();
        if (reply) await(() -> InfoDialogHelper.infoDialog != last && InfoDialogHelper.infoDialog.isShowing());
        return InfoDialogHelper.infoDialog == last ? "" : message();
    }

    /** The text of the last info dialog. */
    public static String message() {
        return ((TextView) InfoDialogHelper.infoDialog.findViewById(R.id.alertDesriptionTitle)).getText().toString();
    }
}
