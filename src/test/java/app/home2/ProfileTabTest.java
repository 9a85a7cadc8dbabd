package app.home2;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.bottomNav.UserProfileFragment;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.profile.ActiveBundlesFragment;
import app.profile.UsageTabsFragment;

/** The Profile tab's usage circles and shirt, the shirt designer it opens, and the bundles screen. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest extends LandingScreens {

    private UserProfileFragment profile() {
        open(null);
        UserProfileFragment profile = (UserProfileFragment) tab(R.id.action_profile);
        // tab() can return before the dashboard's adapter is set, so the test polls until it is.
        await(() -> profile.dashBoardRecyclerView.getAdapter() != null);
        return profile;
    }

    @Test
    public void profileShowsTheLineAndItsUsageCircles() {
        UserProfileFragment profile = profile();
        assertEquals(LINE, text(row(profile.rvInfo, 0), R.id.tv_value));
        RecyclerView circles = profile.dashBoardRecyclerView;
        // 5 of 20 GB used gives 25%, shown with a "5/20 GB" line under it.
        assertEquals("25%", text(row(circles, 0), R.id.percentageTextView));
        assertEquals("5/20 GB", text(row(circles, 0), R.id.minInfoTextView));
        // Row 1 shows a bare value, 400, and hides its used/total line.
        assertEquals("400", text(row(circles, 1), R.id.percentageTextView));
        assertEquals(View.GONE, row(circles, 1).findViewById(R.id.minInfoTextView).getVisibility());
    }

    @Test
    public void shirtDesignIsKeptOnlyWithNameAndNumberAndSavedAsPicture() {
        profile().btnEdit.performClick();
        TShirtDesignFragment design = (TShirtDesignFragment) screen();
        design.nameInput.setText("سامي");
        // The typed name shows on the shirt preview straight away.
        assertEquals("سامي", design.playerNameText.getText().toString());
        design.saveButton.performClick();
        // A name without a number is refused with the fill-name-and-number message.
        assertEquals(context.getString(R.string.fill_playername_number), dialogText());

        // Granting the storage permission and creating the Downloads folder lets the download
        // write team_tshirt.png there.
        shadowOf(controller.get().getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File shirt = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "team_tshirt.png");
        shirt.getParentFile().mkdirs();
        design.downloadButton.performClick();
        assertTrue(shirt.length() > 0);
        assertEquals(context.getString(R.string.saved_in_device), dialogText());

        // With both name and number filled, saving returns to the profile, whose shirt then shows
        // what was saved.
        design.numberInput.setText("10");
        design.saveButton.performClick();
        UserProfileFragment profile = (UserProfileFragment) screen();
        assertEquals(context.getString(R.string.saved), dialogText());
        assertEquals("سامي", profile.tvTshirtName.getText().toString());
        assertEquals("10", profile.tvTshirtNumber.getText().toString());
    }

    @Test
    public void activeBundlesListTheLinesClubPackageWithItsUsage() {
        // Package 9001 is granted before the activity opens, so the bundles list includes it.
        backend.grantPackage(LINE, "9001");
        UsageTabsFragment usage = (UsageTabsFragment) open("14");
        // The active bundles page is the first child fragment of the usage tabs.
        ActiveBundlesFragment bundles = (ActiveBundlesFragment) usage.getChildFragmentManager().getFragments().get(0);
        await(() -> bundles.recyclerView.getAdapter() != null);
        View row = row(bundles.recyclerView, 0);
        assertEquals("باقة النادي", text(row, R.id.bundleNameTextView));
        // The renew line is the localized prefix, a colon and the date written with backslashes.
        assertEquals(context.getString(R.string.will_renew_) + ": 2030\\12\\31", text(row, R.id.renewTextView));
        // The size is split over two lines: 20 on the first, GB on the second.
        assertEquals("20\nGB", text(row, R.id.minInfoTextView));
        // The progress can reach its value after the row is bound, so the test polls until it is
        // 25.
        await(() -> ((CircularProgressBar) row.findViewById(R.id.circularProgressbar)).getProgress() == 25f);
    }
}
