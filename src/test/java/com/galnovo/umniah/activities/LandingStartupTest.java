/*
 * Drives LandingActivity's start-up against the backend that the shared Server rule starts for
 * each test. It checks what a start stores in the "faisaly" and "sportClubPrefs" preferences, and
 * which screen or dialog each screen_id extra leads to. Every test first signs in through
 * ShowScreen and records one number under both MOBILE_NO and phone, then builds the activity
 * through start, which adds the screen_id extra only when one is given. Results that depend on
 * network replies are polled with LandingActivityTest.await, which idles the main looper until the
 * condition holds, while settle is used where the check is that nothing appears.
 */
package com.galnovo.umniah.activities;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.activities.LandingActivityTest.dialog;
import static com.galnovo.umniah.activities.LandingActivityTest.laidOut;
import static com.galnovo.umniah.activities.LandingActivityTest.settle;
import static com.galnovo.umniah.activities.LandingActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.galnovo.umniah.ShowScreen;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.tournaments.TournamentInfoFragment;
import com.galnovo.umniah.fragments.tournaments.TournamentsFragment;
import com.galnovo.umniah.fragments.tournaments.TournamentsTabsFragment;
import com.galnovo.umniah.utilities.ImageUtils;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import referral.ui.ReferralFragment;
import storage.StorageHelper;

/**
 * What LandingActivity does on every start (sign-in on the backend, favourites, club package,
 * forced update, Remote Config title) and its club-gated and team entry points.
 */
@RunWith(RobolectricTestRunner.class)
public class LandingStartupTest {

    /**
     * One number serves as both the signed-in line and the msisdn that the backend's stored users
     * are matched on, so the tests look the user up by it.
     */
    private static final String NUMBER = "962781234567";
    /**
     * A fresh backend for each test, with the server property pointing requests at it and the
     * static dialog flags reset before and after, so one test's dialog cannot hold back another's.
     */
    @Rule
    public final LandingActivityTest.Server server = new LandingActivityTest.Server();
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, so every start begins with a signed-in user whose number is known;
     * clubScreensRefuseALineWithoutPackage relies on this number having no package granted.
     */
    @Before
    public void signIn() {
        ShowScreen.signIn(context);
        // commit() writes synchronously, so the values are in place before the activity built next
        // reads them.
        prefs().edit().putString("MOBILE_NO", NUMBER).putString("phone", NUMBER).commit();
    }

    /** The start keeps the backend's user id and token and the line's club package; the next start loads the liked items and opens the club's referral screen (screen_id 6). */
    @Test
    public void startSignsInKeepsPackageAndFavourites() throws Exception {
        // Grants the package to this number before the first start; the await then waits for both
        // the user id and the package id, since either may be written only after setup returns.
        server.backend.grantPackage(NUMBER, "9001");
        try (ActivityController<LandingActivity> c = start(null)) {
            await(() -> prefs().getInt("SPORTS_ID", 0) != 0 && "9001".equals(club().getString("PACKAGE_ID", null)));
        }
        // Finds the backend's stored record for this number; if none matches, user stays null and
        // the assertions below fail with a NullPointerException.
        JsonObject user = null;
        for (JsonElement u : server.backend.stored("users")) {
            if (NUMBER.equals(u.getAsJsonObject().get("msisdn").getAsString())) user = u.getAsJsonObject();
        }
        assertEquals(user.get("id").getAsInt(), prefs().getInt("SPORTS_ID", 0));
        // The kept token is the backend's access_token with "Bearer " put in front, e.g. an
        // access_token of abc is kept as "Bearer abc".
        assertEquals("Bearer " + user.get("access_token").getAsString(), StorageHelper.getString(context, "", ""));

        // Likes content 4 with a plain OkHttp call straight to the backend, outside the app, so
        // the next start has a favourite to load; close() releases the response.
        new OkHttpClient().newCall(new Request.Builder().url(server.backend.baseUrl() + "/v1/content/like")
                .post(new FormBody.Builder().add("user_id", user.get("id").getAsString()).add("content_id", "4").build())
                .build()).execute().close();
        // The liked ids live in a static set that outlives activities, so it is emptied first;
        // otherwise the await below could pass on ids left from earlier.
        ImageUtils.sportsIds.clear();
        try (ActivityController<LandingActivity> c = start("6")) {
            // With the package granted above, screen_id 6 opens the referral screen at once.
            assertEquals(ReferralFragment.class, shown(c.get()).getClass());
            await(() -> ImageUtils.sportsIds.contains(4));
        }
    }

    /** Without a club package the club screens and the prediction details say so instead of opening. */
    @Test
    public void clubScreensRefuseALineWithoutPackage() {
        // No grantPackage here, so screen_id 6 leaves the frame empty and shows the SIM-card
        // message instead.
        try (ActivityController<LandingActivity> c = start("6")) {
            assertNull(c.get().getSupportFragmentManager().findFragmentById(R.id.frame_container));
            assertNotNull(dialog(c.get().getString(R.string.sim_card_wehdat_or_fesaly)));
        }
        try (ActivityController<LandingActivity> c = start("7")) {
            // The refusal text is two strings joined by one space; dialog compares the whole text
            // exactly, so the space matters.
            String refusal = c.get().getString(R.string.this_featuer) + " " + c.get().getString(R.string.fesaly);
            assertNotNull(dialog(refusal));
            // Dismisses the refusal, then asks again through onItemClicked to show that a second
            // request is refused as well and the frame stays empty.
            dialog(refusal).findViewById(R.id.confirmButton).performClick();
            c.get().onItemClicked(1, null, 1);
            assertNotNull(dialog(refusal));
            assertNull(c.get().getSupportFragmentManager().findFragmentById(R.id.frame_container));
        }
    }

    /** A newer version with the forced status shows a dialog that stays, whose button opens the store. */
    @Test
    public void forcedUpdateBlocksWithStoreButton() {
        // Publishes a newer release with the forced status on the backend before the start, so the
        // start's update check finds it.
        server.backend.releaseVersion("150", "2");
        try (ActivityController<LandingActivity> c = start(null)) {
            // The update dialog is told apart from other dialogs by its bnOk button.
            await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.bnOk) != null);
            Dialog update = ShadowDialog.getLatestDialog();
            assertEquals(c.get().getString(R.string.please_update_app), ((TextView) update.findViewById(R.id.tvTitle)).getText().toString());
            // Not cancelable, so Back or a tap outside cannot dismiss it and get past the update.
            assertFalse(shadowOf(update).isCancelable());
            update.findViewById(R.id.bnOk).performClick();
            // The button opens this app's store page as a market: URI built from the package name.
            assertEquals("market://details?id=" + c.get().getPackageName(), shadowOf(c.get()).getNextStartedActivity().getDataString());
        }
    }

    /** "My team" (screen_id 100) opens the tournament tabs for a known user without a team, and nothing when signed out. */
    @Test
    public void myTeamOpensTournamentTabsForUserWithoutTeam() {
        // A first start is needed so the backend's user id is stored before screen_id 100 is
        // tried.
        try (ActivityController<LandingActivity> c = start(null)) {
            await(() -> prefs().getInt("SPORTS_ID", 0) != 0);
        }
        try (ActivityController<LandingActivity> c = start("100")) {
            // The tabs appear only after a reply, so the frame is polled instead of read right
            // after setup.
            await(() -> c.get().getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof TournamentsTabsFragment);
        }
        // With USER_ID 0 the user counts as signed out; settle gives replies half a second to
        // arrive, after which the frame must still be empty.
        prefs().edit().putInt("USER_ID", 0).commit();
        try (ActivityController<LandingActivity> c = start("100")) {
            settle();
            assertNull(c.get().getSupportFragmentManager().findFragmentById(R.id.frame_container));
        }
    }

    /** A tournament row of the tournaments screen (screen_id 11) opens that tournament's info. */
    @Test
    public void tournamentRowOpensItsInfo() {
        try (ActivityController<LandingActivity> c = start("11")) {
            TournamentsFragment list = (TournamentsFragment) shown(c.get());
            // The adapter is filled by a reply, so the test waits for at least one row before
            // laying the list out and clicking its first child.
            await(() -> list.adapter != null && list.adapter.getItemCount() > 0);
            laidOut(list.tournamentsList).getChildAt(0).performClick();
            assertEquals(TournamentInfoFragment.class, shown(c.get()).getClass());
        }
    }

    /** The host's title is the Remote Config "header" value (the app's defaults) until a screen sets its own. */
    @Test
    public void remoteConfigHeaderIsTheTitle() {
        // screen_id 9 starts the live stream instead of placing a fragment, so no screen sets its
        // own title and the host keeps the Remote Config value.
        try (ActivityController<LandingActivity> c = start("9")) {
            String title = ((TextView) c.get().findViewById(R.id.tv_glabal_toolbar_title)).getText().toString();
            // The literal pins the app's default for header; the next check ties the title to
            // whatever Remote Config returns.
            assertEquals("النادي", title);
            assertEquals(FirebaseRemoteConfig.getInstance().getString("header"), title);
        }
    }

    /**
     * Builds the activity through create, start and resume; a null id sends no screen_id extra,
     * which is a plain start. Callers close the controller with try-with-resources.
     */
    private ActivityController<LandingActivity> start(String screenId) {
        Intent intent = new Intent(context, LandingActivity.class);
        if (screenId != null) intent.putExtra("screen_id", screenId);
        return Robolectric.buildActivity(LandingActivity.class, intent).setup();
    }

    /**
     * The app's main preferences, holding USER_ID, SPORTS_ID and the phone numbers.
     */
    private SharedPreferences prefs() {
        return context.getSharedPreferences("faisaly", 0);
    }

    /**
     * The club preferences, where the start stores PACKAGE_ID.
     */
    private SharedPreferences club() {
        return context.getSharedPreferences("sportClubPrefs", 0);
    }
}
