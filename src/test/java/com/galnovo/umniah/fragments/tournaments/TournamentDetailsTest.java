/*
 * Drives a partner tournament's details screen, reached from the tournament list opened by
 * screen_id 10, against the backend's contents store. The tab fragments are reached through their
 * static instance fields, which are valid only after details has settled the pager. The photo test
 * checks form validation, hands back a MediaStore row's path as the picked image, checks the
 * stored post and the standings tab, and finds the post listed on a second visit. The video test
 * feeds a content Uri with registered bytes, waits in real time for the form to encode them, and
 * checks validation, the stored row and the playable link.
 */
package com.galnovo.umniah.fragments.tournaments;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.activities.LandingActivityTest.laidOut;
import static com.galnovo.umniah.activities.LandingActivityTest.settle;
import static com.galnovo.umniah.activities.LandingActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.AppUtils2;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import app.tournament.TournamentFragment;

/**
 * A partner tournament's details (screen code 10): photo and video posts by the user, kept by the
 * backend and listed on the next visit, and the standings with the first three on top.
 */
@RunWith(RobolectricTestRunner.class)
public class TournamentDetailsTest extends BackendScreens {

    /** Opens the list and the neighbourhood league's details. */
    private static TournamentDetailsFragment details(ActivityController<LandingActivity> c) {
        // Waits for the list adapter; laidOut then gives the list child rows, and row 1 is the
        // neighbourhood league.
        TournamentFragment list = (TournamentFragment) shown(c.get());
        await(() -> list.tournamentList.getAdapter() != null);
        laidOut(list.tournamentList).getChildAt(1).performClick();
        TournamentDetailsFragment d = (TournamentDetailsFragment) shown(c.get());
        // settle lets the details pager build its tabs before callers touch their static
        // instances.
        settle();
        return d;
    }

    /** A media row of the given type, as a real picker hands it over. */
    private static Uri media(Activity activity, Uri table, String name, String type) {
        // Inserting into a MediaStore table gives a content Uri for a new media row; its DATA
        // column later gives the file path a picker would hand over.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, type);
        return activity.getContentResolver().insert(table, values);
    }

    private JsonObject lastContent() {
        return backend.stored("contents").get(backend.stored("contents").size() - 1).getAsJsonObject();
    }

    @Test
    public void photoPostIsListedAndStandingsShowTheTopThree() {
        try (ActivityController<LandingActivity> c = open("screen_id", "10")) {
            TournamentDetailsFragment d = details(c);
            // tournamentId holds the tournament's name from the list, not a number.
            assertEquals("دوري الأحياء", d.tournamentId);
            assertEquals(3, d.tabLayout.getTabCount());
            // The content tab starts empty; the post made here is expected as its only row on the
            // next visit.
            assertEquals(0, TournamentContentFragment.instance.adapter.getItemCount());
            TournamentContentFragment.instance.addButton.performClick();
            TournamentContentDetailFragment form = (TournamentContentDetailFragment) shown(c.get());
            // One empty submit both shows the must-select-image message and sets an error on the
            // title field.
            form.submitButton.performClick();
            assertTrue(said(c.get().getString(R.string.must_select_img)));
            assertNotNull(form.titleInput.getError());

            form.imageView.performClick();
            Intent pix = shadowOf(c.get()).getNextStartedActivityForResult().intent;
            Uri image = media(c.get(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "goal.jpg", "image/jpeg");
            ArrayList<String> paths = new ArrayList<>();
            // The path is read from the row's DATA column; try-with-resources closes the cursor.
            try (Cursor row = c.get().getContentResolver().query(image, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                row.moveToFirst();
                paths.add(row.getString(0));
            }
            shadowOf(c.get()).receiveResult(pix, Activity.RESULT_OK, new Intent().putStringArrayListExtra("image_results", paths));
            form.titleInput.setText("هدف الأسبوع");
            form.descInput.setText("هدف رائع");
            form.submitButton.performClick();
            // The form returns to the same details fragment instance, d.
            await(() -> shown(c.get()) == d);
            assertTrue(said(c.get().getString(R.string.recived_order)));
            assertEquals("هدف الأسبوع", lastContent().get("title_ar").getAsString());
            // The stored image is the picked path exactly as handed over.
            assertEquals(paths.get(0), lastContent().get("image").getAsString());

            // Tab 2 is the standings; its static instance is read after settle.
            d.viewPager.setCurrentItem(2);
            settle();
            TournamentStandingFragment standings = TournamentStandingFragment.instance;
            await(() -> standings.adapter != null);
            // First and third places fill the header texts, and the list below them holds one row
            // here.
            assertEquals("الفيصلي", standings.firstPlaceText.getText().toString());
            assertEquals("الرمثا", standings.thirdPlaceText.getText().toString());
            assertEquals(1, standings.adapter.getItemCount());
            // The loading dialog is closed once the standings are in.
            assertFalse(AppUtils2.isLoading());

            // Back returns to the list, and details opens the league again, so the content tab
            // reloads from the backend.
            c.get().onBackPressed();
            details(c);
            await(() -> TournamentContentFragment.instance.adapter != null && TournamentContentFragment.instance.adapter.getItemCount() == 1);
            // laidOut gives the refreshed list a child row, whose description text is the one
            // posted.
            View row = laidOut(TournamentContentFragment.instance.recyclerView).getChildAt(0);
            assertEquals("هدف رائع", text(row, R.id.decription));
        }
    }

    /** A submit without a video or a title sends nothing and stays usable; a picked video is read
     * and encoded after the fixed countdown (about 20 s), then posted. */
    @Test
    public void videoPostIsListed() throws Exception {
        try (ActivityController<LandingActivity> c = open("screen_id", "10")) {
            // Tab 1 is the videos tab.
            details(c).viewPager.setCurrentItem(1);
            settle();
            TournamentVideosFragment.instance.addButton.performClick();
            TournamentVideoDetailFragment form = (TournamentVideoDetailFragment) shown(c.get());
            // With no video picked, submit shows the upload-video message and leaves the button
            // clickable, so the form is still usable.
            form.submitButton.performClick();
            assertTrue(said(c.get().getString(R.string.please_upload_voideo)));
            assertTrue(form.submitButton.isClickable());

            form.imageView.performClick();
            Intent pick = shadowOf(c.get()).getNextStartedActivityForResult().intent;
            // The picker is asked for any video type.
            assertEquals("video/*", pick.getType());
            Uri video = media(c.get(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "goal.mp4", "video/mp4");
            // Registering an input stream lets the form read these four bytes back through the
            // content Uri.
            shadowOf(c.get().getContentResolver()).registerInputStream(video, new ByteArrayInputStream("goal".getBytes()));
            // A video result comes back as the intent's data Uri, unlike the image_results list
            // used for photos.
            shadowOf(c.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(video));
            // Real time must pass for the form's countdown, so the loop alternates running the
            // main looper with 100 ms sleeps and gives up after 40 s, about twice the countdown;
            // if encodedVideo is still null, the next line throws.
            long end = System.currentTimeMillis() + 40_000;
            while (form.encodedVideo == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                SystemClock.sleep(100);
            }
            // trim makes any trailing whitespace from the encoder irrelevant to the comparison
            // with the expected text for the registered bytes.
            assertEquals("Z29hbA==", form.encodedVideo.trim());
            // The store size before submitting, so the failed submit can be shown to add nothing.
            int posts = backend.stored("contents").size();
            form.descInput.setText("من المباراة");
            form.submitButton.performClick();
            settle();
            // Without a title, submit sets the title error, sends no row and leaves the button
            // clickable.
            assertNotNull(form.titleInput.getError());
            assertEquals(posts, backend.stored("contents").size());
            assertTrue(form.submitButton.isClickable());
            form.titleInput.setText("هدف");
            form.submitButton.performClick();
            await(() -> said(c.get().getString(R.string.recived_order)));
            assertEquals(posts + 1, backend.stored("contents").size());
            // A video post is stored with content_type 2 and this league's tournament_id 3.
            assertEquals(2, lastContent().get("content_type").getAsInt());
            assertEquals(3, lastContent().get("tournament_id").getAsInt());

            // The first back leaves the form for the details, the second leaves the details for
            // the list, which details(c) needs.
            c.get().onBackPressed();
            c.get().onBackPressed();
            details(c).viewPager.setCurrentItem(1);
            await(() -> TournamentVideosFragment.instance.adapter != null && TournamentVideosFragment.instance.adapter.getItemCount() == 1);
            // the row's link plays the posted video
            try (InputStream in = new URL(TournamentVideosFragment.instance.adapter.items.get(0).getVideoLink()).openStream()) {
                assertEquals("goal", new String(in.readAllBytes()));
            }
        }
    }
}
