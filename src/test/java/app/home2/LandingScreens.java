package app.home2;

import static com.galnovo.umniah.activities.LandingActivityTest.laidOut;
import static com.galnovo.umniah.activities.LandingActivityTest.settle;
import static com.galnovo.umniah.activities.LandingActivityTest.shown;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.ShowScreen;
import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.activities.LandingActivityTest;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.InfoDialogHelper;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

/**
 * What the screen tests of the home area share: the backend stand-in behind the server setting, a
 * signed-in line, LandingActivity as the launcher opens it, and reading its dialogs and lists.
 */
public abstract class LandingScreens {

    public static final String LINE = "962781234567";
    @Rule
    public final LandingActivityTest.Server server = new LandingActivityTest.Server();
    public Backend backend;
    public Context context;
    public ActivityController<LandingActivity> controller;

    @Before
    public void signIn() {
        backend = server.backend;
        context = RuntimeEnvironment.getApplication();
        ShowScreen.signIn(context);
        context.getSharedPreferences("faisaly", 0).edit().putString("phone", LINE).putString("MOBILE_NO", LINE).commit();
    }

    @After
    public void close() {
        if (controller != null) controller.close();
        InfoDialogHelper.infoDialog = null;
        AppUtils2.hideLoading();
    }

    /** Starts LandingActivity (with the launch extra, if any) and lets its first replies arrive. */
    public Fragment open(String screenId) {
        if (controller != null) controller.close();
        Intent intent = new Intent(context, LandingActivity.class);
        if (screenId != null) intent.putExtra("screen_id", screenId);
        controller = Robolectric.buildActivity(LandingActivity.class, intent).setup();
        settle();
        return shown(controller.get());
    }

    /** Picks a bottom-bar tab and lets the screen's replies arrive. */
    public Fragment tab(int id) {
        ((BottomNavigationView) controller.get().findViewById(R.id.btm_navigation)).setSelectedItemId(id);
        return screen();
    }

    /** The screen now in the frame, after its replies arrived. */
    public Fragment screen() {
        settle();
        return shown(controller.get());
    }

    public void back() {
        controller.get().onBackPressed();
        settle();
    }

    /** The text of the toolbar title. */
    public String title() {
        return text(controller.get().getWindow().getDecorView(), R.id.tv_glabal_toolbar_title);
    }

    /** The row view at the position of a laid-out list. */
    public static View row(RecyclerView list, int position) {
        laidOut(list);
        return list.getLayoutManager().findViewByPosition(position);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Whether an info dialog is on screen. */
    public static boolean dialogShown() {
        return InfoDialogHelper.infoDialog != null && InfoDialogHelper.infoDialog.isShowing();
    }

    /** The text of the info dialog on screen. */
    public static String dialogText() {
        assertTrue("no dialog", dialogShown());
        return text(InfoDialogHelper.infoDialog.getWindow().getDecorView(), R.id.alertDesriptionTitle);
    }
}
