package com.galnovo.umniah.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.galnovo.umniah.ShowScreen;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.bottomNav.UserProfileFragment;
import com.galnovo.umniah.fragments.expectations.ExpectationsFragment;
import com.galnovo.umniah.fragments.generalStatistics.GeneralStatisticsFragment;
import com.galnovo.umniah.fragments.news.NewsDetailsFragment;
import com.galnovo.umniah.fragments.tournaments.MatchDetailsFragment;
import com.galnovo.umniah.fragments.tournaments.TournamentsFragment;
import com.galnovo.umniah.managers.ServerInterceptor;
import com.galnovo.umniah.utilities.InfoDialogHelper;
import com.galnovo.umniah.utilities.TwoButtonAlertHelper;
import com.galnovo.umniah.utilities.WebView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.home2.HomeFragment;
import app.home2.InterActionFragment;
import app.home2.MoreMenuFragment;
import app.media.MediaTabFragment;
import app.news.ui.NewsCategoriesFragment;
import app.profile.UsageTabsFragment;
import app.tournament.TournamentFragment;
import backend.Backend;
import players.PlayerTabFragment;
import storage.StorageHelper;

/**
 * The start of the app and LandingActivity's navigation, against the backend stand-in (the server
 * setting points every request at it).
 */
@RunWith(RobolectricTestRunner.class)
public class LandingActivityTest {

    @Rule
    public final Server server = new Server();
    private Context context;

    @Before
    public void start() {
        context = RuntimeEnvironment.getApplication();
        ShowScreen.signIn(context);
    }

    /** The launcher shows the tutorial when signed out and the home screen, filled from the backend, when signed in. */
    @Test
    public void launcherOpensTutorialOrHomeWithNews() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        context.getSharedPreferences("faisaly", 0).edit().putInt("USER_ID", 0).commit();
        assertEquals(AppTutorialActivity.class.getName(), startedBy(launch).getComponent().getClassName());
        ShowScreen.signIn(context);
        Intent next = startedBy(launch);
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());

        try (ActivityController<LandingActivity> c = Robolectric.buildActivity(LandingActivity.class, next).setup()) {
            HomeFragment home = (HomeFragment) shown(c.get());
            await(() -> home.newsPager.getAdapter() != null && home.newsPager.getAdapter().getCount() > 0);
        }
    }

    /** Each bottom-bar tab puts its screen into the frame. */
    @Test
    public void bottomBarTabsOpenTheirScreens() {
        try (ActivityController<LandingActivity> c = Robolectric.buildActivity(LandingActivity.class).setup()) {
            BottomNavigationView bar = c.get().findViewById(R.id.btm_navigation);
            Map<Integer, Class<?>> tabs = new LinkedHashMap<>();
            tabs.put(R.id.action_entertaiment, InterActionFragment.class);
            tabs.put(R.id.action_more, MoreMenuFragment.class);
            tabs.put(R.id.action_profile, UserProfileFragment.class);
            tabs.put(R.id.action_home, HomeFragment.class);
            for (Map.Entry<Integer, Class<?>> tab : tabs.entrySet()) {
                bar.setSelectedItemId(tab.getKey());
                assertEquals(tab.getValue(), shown(c.get()).getClass());
            }
        }
    }

    /** The toolbar's live icon opens the live stream, the calendar icon the match calendar. */
    @Test
    public void toolbarIconsOpenLiveAndCalendar() {
        try (ActivityController<LandingActivity> c = Robolectric.buildActivity(LandingActivity.class).setup()) {
            c.get().findViewById(R.id.liveImg).performClick();
            assertEquals(LiveStreamActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
            c.get().findViewById(R.id.bnMatchcalender).performClick();
            assertEquals(CalenderMatches.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Each launch extra opens its screen: news_id and match_id first, then the screen_id codes. */
    @Test
    public void launchExtrasOpenTheirScreens() {
        assertEquals(NewsDetailsFragment.class, screenFor("news_id", "3"));
        assertEquals(MatchDetailsFragment.class, screenFor("match_id", "1"));
        Map<String, Class<?>> codes = new LinkedHashMap<>();
        codes.put("1", NewsCategoriesFragment.class);
        codes.put("2", MediaTabFragment.class);
        codes.put("4", PlayerTabFragment.class);
        codes.put("5", ExpectationsFragment.class);
        codes.put("10", TournamentFragment.class);
        codes.put("11", TournamentsFragment.class);
        codes.put("12", GeneralStatisticsFragment.class);
        codes.put("14", UsageTabsFragment.class);
        codes.put("20", WebView.class);
        codes.put("13", HomeFragment.class);
        for (Map.Entry<String, Class<?>> code : codes.entrySet()) {
            assertEquals("screen_id " + code.getKey(), code.getValue(), screenFor("screen_id", code.getKey()));
        }
        Intent live = new Intent(context, LandingActivity.class).putExtra("screen_id", "9");
        try (ActivityController<LandingActivity> c = Robolectric.buildActivity(LandingActivity.class, live).setup()) {
            assertEquals(LiveStreamActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Logged out, the More menu's last row opens the login screen; logged in, its log-out row asks, clears the user and opens login. */
    @Test
    public void moreMenuLogsInAndOut() {
        context.getSharedPreferences("faisaly", 0).edit().remove("phone").commit();
        try (ActivityController<LandingActivity> c = Robolectric.buildActivity(LandingActivity.class).setup()) {
            clickLastMoreRow(c.get());
            assertEquals(LoginActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
            assertTrue(c.get().isFinishing());
        }
        context.getSharedPreferences("faisaly", 0).edit().putString("phone", "962781234567")
                .putString("MOBILE_NO", "962781234567").commit();
        try (ActivityController<LandingActivity> c = Robolectric.buildActivity(LandingActivity.class).setup()) {
            clickLastMoreRow(c.get());
            AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            confirm.findViewById(R.id.positiveButton).performClick();
            assertEquals(LoginActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
            assertEquals(0, context.getSharedPreferences("faisaly", 0).getInt("USER_ID", -1));
            assertFalse(context.getSharedPreferences("faisaly", 0).contains("phone"));
            assertTrue(c.get().isFinishing());
        }
    }

    /** A 401 from the backend (a token it did not issue) shows the force-logout message; its button clears the user and restarts from the launcher. */
    @Test
    public void unauthorizedReplyForcesLogout() throws Exception {
        // forceLogout shows its dialog only while none of an earlier test is kept in the static field
        java.lang.reflect.Field kept = LandingActivity.class.getDeclaredField("alertDialog");
        kept.setAccessible(true);
        kept.set(null, null);
        context.getSharedPreferences("faisaly", 0).edit().putString("phone", "962781234567").commit();
        StorageHelper.saveToken(context, "", "Bearer revoked");
        try (ActivityController<LandingActivity> c = Robolectric.buildActivity(LandingActivity.class).setup()) {
            await(() -> logoutDialog() != null);
            // closed with Back, it comes again at the next 401 (the update check made on pause)
            logoutDialog().onBackPressed();
            assertNull(logoutDialog());
            c.pause().resume();
            await(() -> logoutDialog() != null);
            // and so it does on the screen made anew
            android.app.Dialog before = logoutDialog();
            c.recreate();
            await(() -> logoutDialog() != null && logoutDialog() != before);
            logoutDialog().findViewById(R.id.buttonStartGame).performClick();
            assertEquals(SplashActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
            assertEquals(0, context.getSharedPreferences("faisaly", 0).getInt("USER_ID", -1));
            assertFalse(context.getSharedPreferences("faisaly", 0).contains("phone"));
        }
    }

    /** A tab's screen sets the title and marks its tab; Back to the home screen marks Home again; offline a tab only says so. */
    @Test
    public void backToHomeSyncsTitleAndTabAndOfflineTabSaysSo() {
        try (ActivityController<LandingActivity> c = Robolectric.buildActivity(LandingActivity.class).setup()) {
            BottomNavigationView bar = c.get().findViewById(R.id.btm_navigation);
            TextView title = c.get().findViewById(R.id.tv_glabal_toolbar_title);
            bar.setSelectedItemId(R.id.action_more);
            shown(c.get());
            assertEquals(c.get().getString(R.string.more), title.getText().toString());
            c.get().onBackPressed();
            assertEquals(HomeFragment.class, shown(c.get()).getClass());
            assertTrue(bar.getMenu().findItem(R.id.action_home).isChecked());
            assertEquals(c.get().getString(R.string.home), title.getText().toString());
            shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            bar.setSelectedItemId(R.id.action_profile);
            assertNotNull(dialog(c.get().getString(R.string.internet_no_connect)));
            assertEquals(HomeFragment.class, shown(c.get()).getClass());
        }
    }

    /** The force-logout dialog, once it is shown. */
    private static android.app.Dialog logoutDialog() {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.buttonStartGame) != null) return d;
        }
        return null;
    }

    private Class<?> screenFor(String extra, String value) {
        Intent intent = new Intent(context, LandingActivity.class).putExtra(extra, value);
        try (ActivityController<LandingActivity> c = Robolectric.buildActivity(LandingActivity.class, intent).setup()) {
            Class<?> screen = shown(c.get()).getClass();
            settle();
            return screen;
        }
    }

    /** Lets the screen's replies arrive while it is still shown. */
    public static void settle() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
    }

    private void clickLastMoreRow(LandingActivity activity) {
        ((BottomNavigationView) activity.findViewById(R.id.btm_navigation)).setSelectedItemId(R.id.action_more);
        RecyclerView rows = laidOut(((MoreMenuFragment) shown(activity)).menuRecycler);
        rows.getChildAt(rows.getAdapter().getItemCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out, so its rows exist as child views. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** Starts the activity the intent names and returns the intent it starts in turn. */
    private static Intent startedBy(Intent intent) {
        try (ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class, intent).setup()) {
            return shadowOf(c.get()).getNextStartedActivity();
        }
    }

    public static Fragment shown(LandingActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertNotNull("no screen in frame_container", f);
        return f;
    }

    /** The backend stand-in for one test, with the server setting pointing at it. */
    public static class Server extends ExternalResource {
        public Backend backend;

        @Override
        protected void before() throws Exception {
            backend = Backend.start(0);
            System.setProperty(ServerInterceptor.PROPERTY, backend.baseUrl());
            // dialogs an earlier test left up would hold back this test's ones
            InfoDialogHelper.isInfoDialogShowing = false;
            TwoButtonAlertHelper.currentDialog = null;
        }

        @Override
        protected void after() {
            System.clearProperty(ServerInterceptor.PROPERTY);
            backend.stop();
            InfoDialogHelper.isInfoDialogShowing = false;
            TwoButtonAlertHelper.currentDialog = null;
        }
    }

    /** Starts (created, resumed) the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        try {
            return (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The shown info dialog that says text, or null. */
    public static android.app.Dialog dialog(String text) {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            TextView message = d.isShowing() ? d.findViewById(R.id.alertDesriptionTitle) : null;
            if (message != null && text.equals(message.getText().toString())) return d;
        }
        return null;
    }

    /** Replies arrive on the main looper: idle it until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
