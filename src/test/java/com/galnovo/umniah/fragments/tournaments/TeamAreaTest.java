/*
 * Drives the team area of LandingActivity against the backend, signing users in by the mobile
 * number stored in the "faisaly" preferences. The app writes SPORTS_ID there after the lookup, and
 * the tests copy it into USER_ID; 0 is read as "not set yet". The first test reaches the team tabs
 * offline through the home banner, fills the create-team form, and checks the stored team and
 * player. It then checks that the banner now opens the team's tabs and that an unknown SPORTS_ID
 * gets the role's message. The second test hands a picked logo back to the form and checks where
 * the saved team points.
 */
package com.galnovo.umniah.fragments.tournaments;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.activities.LandingActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.activities.LandingActivityTest;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.TwoButtonAlertHelper;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.home2.HomeFragment;
import team.InvitationsFragment;
import team.TeamFragment;

/**
 * The team area, reached from the home banner: without a team the two tabs and the create-team
 * form; with one, the team's tabs; a user the role refuses gets the role's message.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamAreaTest extends BackendScreens {

    /** Taps the home banner once the user's sports id and the banner are in. */
    private static void tapBanner(LandingActivity activity) {
        // The home banner is tapped only after its pager has a page and SPORTS_ID is non-zero, the
        // default getInt returns while sign-in has not stored an id.
        HomeFragment home = (HomeFragment) shown(activity);
        await(() -> home.bannerPager.getAdapter() != null && home.bannerPager.getAdapter().getCount() > 0
                && ((SharedPreferences) activity.getSharedPreferences("faisaly", 0)).getInt("SPORTS_ID", 0) != 0);
        // Child 0 of the banner pager is the first page's view, whose slider image takes the tap.
        home.bannerPager.getChildAt(0).findViewById(R.id.sliderImageView).performClick();
    }

    /**
     * Newest row of a store; throws IndexOutOfBoundsException if the store is empty.
     */
    private JsonObject last(String store) {
        return backend.stored(store).get(backend.stored(store).size() - 1).getAsJsonObject();
    }

    @Test
    public void createTeamThenOpenIt() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("faisaly", 0);
        // The number is set before the activity is built, so the startup sign-in looks this number
        // up.
        prefs.edit().putString("MOBILE_NO", "962790000001").commit();
        // Built without an extra, so the first screen is the home screen that tapBanner expects.
        try (ActivityController<LandingActivity> c = Robolectric.buildActivity(LandingActivity.class).setup()) {
            LandingActivity a = c.get();
            ConnectivityManager network = a.getSystemService(ConnectivityManager.class);
            // Kept so the network can be restored after the offline part.
            NetworkInfo online = network.getActiveNetworkInfo();
            // signed in: the user id is the backend's id of the number
            tapBanner(a);
            // Kept as a string so it can be compared with created_by, which is read as a string.
            String id = "" + prefs.getInt("SPORTS_ID", 0);
            prefs.edit().putInt("USER_ID", Integer.parseInt(id)).commit();
            // The banner was already tapped, so the team tabs load with no network; that brings up
            // the no-connection dialog dismissed below.
            shadowOf(network).setActiveNetworkInfo(null);
            await(() -> shown(a) instanceof TournamentsTabsFragment);
            TournamentsTabsFragment tabs = (TournamentsTabsFragment) shown(a);
            // dialog returns null when no such dialog is shown, so dismiss would throw and fail
            // the test; the dialog's presence is thereby checked.
            LandingActivityTest.dialog(a.getString(R.string.internet_no_connect)).dismiss();
            // Without a team, tab 0 is "my team" and tab 1 holds the invitations.
            assertEquals(a.getString(R.string.my_team), tabs.tabLayout.getTabAt(0).getText());
            assertTrue(tabs.fragments.get(1) instanceof InvitationsFragment);
            shadowOf(network).setActiveNetworkInfo(online);
            // the role comes with the screen's arguments (offline, no request refreshes it)
            tabs.fragments.get(0).getView().findViewById(R.id.btnJoinTeam).performClick();

            CreateTeamFragment form = (CreateTeamFragment) shown(a);
            await(() -> form.citySpinner.getAdapter() != null);
            // The city list arrives asynchronously and holds four entries here.
            assertEquals(4, form.citySpinner.getAdapter().getCount());
            // Saving with empty fields shows the fill-all-fields message and sends nothing.
            form.saveButton.performClick();
            assertTrue(said(a.getString(R.string.please_enter_all_fled)));
            form.playerNameInput.setText("سامر");
            form.playerLastNameInput.setText("يوسف");
            form.playerNumberInput.setText("7");
            // The preview labels mirror the inputs as they are typed.
            assertEquals("سامر", form.playerNameLabel.getText().toString());
            assertEquals("7", form.playerNumberLabel.getText().toString());
            // Position 2 is stored as city_id 2 in the check below.
            form.citySpinner.setSelection(2);
            form.saveButton.performClick();
            // A successful save returns to the home screen and shows the created message.
            await(() -> shown(a) instanceof HomeFragment);
            assertTrue(said(a.getString(R.string.team_created_sucessfully)));
            // The newest rows of both stores are the team and player this save made.
            JsonObject team = last("teams"), player = last("players");
            assertEquals(id, team.get("created_by").getAsString());
            assertEquals(2, team.get("city_id").getAsInt());
            // The player row is linked to the new team by its id, with the shirt number 7 typed
            // above.
            assertEquals(team.get("id").getAsInt(), player.get("team_id").getAsInt());
            assertEquals(7, player.get("number").getAsInt());

            // with a team, the banner opens the team's tabs
            tapBanner(a);
            // With a team, the banner leads to TournamentTabsFragment rather than the
            // TournamentsTabsFragment seen without one.
            await(() -> shown(a) instanceof TournamentTabsFragment);
            TeamFragment mine = (TeamFragment) ((TournamentTabsFragment) shown(a)).fragments.get(0);
            // the owner is on his team at once
            await(() -> mine.players.size() == 1);
            // The owner's shirt name joins the first and last names with a space.
            assertEquals("سامر يوسف", mine.players.get(0).getShirtName());

            // a number the backend does not know may not create a team: the role's message
            prefs.edit().putInt("SPORTS_ID", 999).commit();
            // The join screen is put straight into the frame; its role is loaded asynchronously,
            // hence the await before the tap.
            a.replaceFragment(new TournamentTeamFragment(), "f_umniah_tour", false);
            TournamentTeamFragment join = (TournamentTeamFragment) shown(a);
            await(() -> join.role != null);
            // With SPORTS_ID 999 the role the backend returns refuses creation, and the message
            // shown is the role's own text.
            join.getView().findViewById(R.id.btnJoinTeam).performClick();
            assertTrue(said("no team"));
            // turned without create team pressed, the page does not back out: no exit question
            shown(c.recreate().get());
            // After recreate, no two-button exit dialog is left open.
            assertNull(TwoButtonAlertHelper.currentDialog);
        }
    }

    /** A team with a picked logo: the logo goes to storage first, and the team keeps its address. */
    @Test
    public void teamLogoIsUploadedFirst() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("faisaly", 0);
        // A different number, so the sign-in yields a separate user from the first test's.
        prefs.edit().putString("MOBILE_NO", "962790000002").commit();
        try (ActivityController<LandingActivity> c = Robolectric.buildActivity(LandingActivity.class).setup()) {
            LandingActivity a = c.get();
            // Waits for the startup sign-in to store SPORTS_ID, then uses it as USER_ID.
            await(() -> prefs.getInt("SPORTS_ID", 0) != 0);
            prefs.edit().putInt("USER_ID", prefs.getInt("SPORTS_ID", 0)).commit();
            a.replaceFragment(new TournamentTeamFragment(), "f_umniah_tour", false);
            TournamentTeamFragment join = (TournamentTeamFragment) shown(a);
            await(() -> join.role != null);
            join.getView().findViewById(R.id.btnJoinTeam).performClick();
            CreateTeamFragment form = (CreateTeamFragment) shown(a);
            await(() -> form.citySpinner.getAdapter() != null);

            // A real 4×4 PNG in the cache directory serves as the picked image file.
            File logo = new File(a.getCacheDir(), "logo.png");
            try (FileOutputStream out = new FileOutputStream(logo)) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The upload tap starts a picker for a result; the test takes its intent and answers
            // with the file path in image_results.
            form.uploadImage.performClick();
            Intent pix = shadowOf(a).getNextStartedActivityForResult().intent;
            ArrayList<String> paths = new ArrayList<>();
            paths.add(logo.getPath());
            shadowOf(a).receiveResult(pix, Activity.RESULT_OK, new Intent().putStringArrayListExtra("image_results", paths));
            form.playerNameInput.setText("سامر");
            form.playerLastNameInput.setText("يوسف");
            // City position 1; name and last name are filled in, so the form passes its checks.
            form.citySpinner.setSelection(1);
            form.saveButton.performClick();
            await(() -> shown(a) instanceof HomeFragment);
            // The stored logo is a file: URI ending in teams/logo.png, not the cache path that was
            // picked, so the image was copied into storage before the team row was written.
            String image = last("teams").get("logo").getAsString();
            assertTrue(image, image.startsWith("file:") && image.endsWith("teams/logo.png"));
            // The file behind that URI exists, so the copy was really written.
            assertTrue(new File(android.net.Uri.parse(image).getPath()).isFile());
        }
    }
}
