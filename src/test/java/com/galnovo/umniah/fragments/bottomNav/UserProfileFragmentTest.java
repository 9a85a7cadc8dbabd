/*
 * Drives the profile tab of LandingActivity, reached through the bottom navigation, against the
 * backend that the Screens rule starts for each test. Before app.start(), each test shapes the
 * line in its own way: it grants a package, saves a shirt name or swaps MOBILE_NO in the faisaly
 * preferences. It then waits for the fragment's info items and dashboard adapter to fill. The
 * first test also grants storage permission, saves the shirt image into Downloads and taps edit to
 * reach the shirt designer.
 */
package com.galnovo.umniah.fragments.bottomNav;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.fragments.Screens.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.Screens;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.home2.TShirtDesignFragment;

/** The profile tab: the operator's record of the line, its dashboard and the T-shirt. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileFragmentTest {

    /**
     * A new Screens rule runs around each test: it starts the backend and signs the line in before
     * the test, then closes the activity and stops the backend after it.
     */
    @Rule
    public Screens app = new Screens();

    /** A 96278 line sees its record (with its club package) and bundles; the shirt saves and opens the designer. */
    @Test
    public void lineSeesRecordAndDashboardAndKeepsTheShirt() {
        // The package is granted before the activity starts, and the record's second item later
        // reads back as the club package label.
        app.backend.grantPackage(Screens.LINE, "9001");
        app.context.getSharedPreferences("faisaly", 0).edit().putString("TSHIRT_NAME", "Ali").commit();
        LandingActivity activity = app.start();
        UserProfileFragment profile = profile(activity);
        // Both conditions are awaited together, because either the record list or the dashboard
        // may fill after the other.
        await(() -> profile.items.size() == 7 && profile.dashBoardRecyclerView.getAdapter() != null
                && profile.dashBoardRecyclerView.getAdapter().getItemCount() == 2);
        assertEquals("Ali", profile.tvTshirtName.getText().toString());
        assertEquals(Screens.LINE, profile.items.get(0).getValue());
        assertEquals("باقة النادي", profile.items.get(1).getValue());

        shadowOf((Application) app.context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs(); // as on a device
        profile.btnDownload.performClick();
        assertTrue(new File(downloads, "tshirt_.png").exists());
        shadowOf(Looper.getMainLooper()).idle(); // the buttons take taps again
        profile.btnEdit.performClick();
        assertEquals(TShirtDesignFragment.class, screen(activity).getClass());
    }

    /** A postpaid line's dashboard also shows what it owes (the operator's outstanding balance). */
    @Test
    public void postpaidLineSeesItsOutstandingBalance() {
        // Both MOBILE_NO and phone are switched to a second 96278 number; for it the record's
        // fifth item reads Postpaid, and the dashboard has three rows instead of two.
        app.context.getSharedPreferences("faisaly", 0).edit().putString("MOBILE_NO", "962785550000").putString("phone", "962785550000").commit();
        UserProfileFragment profile = profile(app.start());
        await(() -> profile.dashBoardRecyclerView.getAdapter() != null && profile.dashBoardRecyclerView.getAdapter().getItemCount() == 3);
        assertEquals("Postpaid", profile.items.get(4).getValue());
    }

    /** Other lines get neither list. */
    @Test
    public void otherLinesSeeNoSubscriberLists() {
        // Only MOBILE_NO changes, to a 96279 number, and both lists are expected to be GONE as
        // soon as the screen shows, without waiting for any reply.
        app.context.getSharedPreferences("faisaly", 0).edit().putString("MOBILE_NO", "962791112222").commit();
        UserProfileFragment profile = profile(app.start());
        assertEquals(View.GONE, profile.rvInfo.getVisibility());
        assertEquals(View.GONE, profile.dashBoardRecyclerView.getVisibility());
    }

    /**
     * Selects the profile item in the bottom navigation, which swaps the screen in the frame, then
     * returns that screen cast to the fragment type.
     */
    private static UserProfileFragment profile(LandingActivity activity) {
        ((BottomNavigationView) activity.findViewById(R.id.btm_navigation)).setSelectedItemId(R.id.action_profile);
        return screen(activity);
    }
}
