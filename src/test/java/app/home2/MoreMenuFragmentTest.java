/*
 * Checks the More tab of LandingActivity for the line that LandingScreens signs in. Rows 1 and 2
 * open settings and terms. What row 0 does depends on whether the backend has granted the line
 * package 9002: without it an info dialog appears and the menu stays shown, with it the referral
 * screen opens.
 */
package app.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.faisaly.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.profile.SettingsFragment;
import app.profile.TermsFragment;
import referral.ui.ReferralFragment;

/** The More tab of a signed-in line: its rows, and the one-two row kept for club subscribers. */
@RunWith(RobolectricTestRunner.class)
public class MoreMenuFragmentTest extends LandingScreens {

    /**
     * Opens with no launch extra and switches to the More tab; tab() settles its replies first.
     */
    private RecyclerView more() {
        open(null);
        return ((MoreMenuFragment) tab(R.id.action_more)).menuRecycler;
    }

    @Test
    public void rowsOpenSettingsAndTermsAndOneTwoIsRefusedWithoutClubPackage() {
        RecyclerView menu = more();
        assertEquals(context.getString(R.string.more), title());
        // The signed-in menu has four rows.
        assertEquals(4, menu.getAdapter().getItemCount());
        row(menu, 1).performClick();
        assertEquals(SettingsFragment.class, screen().getClass());
        back();
        row(menu, 2).performClick();
        assertEquals(TermsFragment.class, screen().getClass());
        back();
        row(menu, 0).performClick();
        // Row 0 without the club package shows an info dialog instead of navigating, so the shown
        // screen is still the menu.
        assertTrue(dialogShown());
        assertEquals(MoreMenuFragment.class, screen().getClass());
    }

    @Test
    public void oneTwoOpensTheReferralScreenForAClubSubscriber() {
        // The package is granted before more() starts the activity, so the line's packages already
        // include it when row 0 is clicked.
        backend.grantPackage(LINE, "9002");
        row(more(), 0).performClick();
        assertEquals(ReferralFragment.class, screen().getClass());
    }
}
