/*
 * Exercises the referral screen under Robolectric in one test. The number is granted a package and
 * signed in, screen 6 is opened, and the share button's chooser must carry share_msg with XXXXX
 * replaced by the referral code read back from the stored users. The test then checks that the
 * balance button shows BalanceFragment and, after Back, that the redeem button shows
 * RedeemFragment.
 */
package referral.ui;

import static app.news.ui.NewsCategoriesFragmentTest.signedIn;
import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.activities.LandingActivityTest.shown;
import static com.galnovo.umniah.fragments.tournaments.BackendScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.activities.LandingActivityTest;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.refer.BalanceFragment;
import com.galnovo.umniah.fragments.refer.RedeemFragment;
import com.google.gson.JsonElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The one-two program (screen_id 6, club subscribers): share the line's referral code, balance, redeem. */
@RunWith(RobolectricTestRunner.class)
public class ReferralFragmentTest {

    @Rule
    public LandingActivityTest.Server server = new LandingActivityTest.Server();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void sharesTheReferralCodeAndOpensBalanceAndRedeem() {
        // Granting and signing in both happen before open(), so whatever the screen reads as it
        // starts already reflects them.
        server.backend.grantPackage("962781234567", "9001");
        signedIn(context, "962781234567");
        try (ActivityController<LandingActivity> c = open("screen_id", "6")) {
            ReferralFragment referral = (ReferralFragment) shown(c.get());
            referral.referButton.performClick();
            // The share activity may be started after the click returns, so the test polls until
            // one is queued; getNextStartedActivity then takes it off the queue.
            await(() -> shadowOf(c.get()).peekNextStartedActivity() != null);
            Intent chooser = shadowOf(c.get()).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // A chooser wraps the real share intent under EXTRA_INTENT, and the message is that
            // inner intent's EXTRA_TEXT.
            String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
            String code = null;
            // The loop keeps the code of the last stored user; with a single signed-in number that
            // is this line's code.
            for (JsonElement u : server.backend.stored("users")) code = u.getAsJsonObject().get("referral_code").getAsString();
            assertEquals(context.getString(R.string.share_msg).replace("XXXXX", code), text);

            referral.balanceButton.performClick();
            assertEquals(BalanceFragment.class, shown(c.get()).getClass());
            // Back is meant to re-show the referral screen, so the redeem button is taken from
            // whichever fragment is shown then, not from the earlier reference.
            c.get().onBackPressed();
            ((ReferralFragment) shown(c.get())).redeemButton.performClick();
            assertEquals(RedeemFragment.class, shown(c.get()).getClass());
            // share_msg must hold the XXXXX place that the code replaces
            assertTrue(text, text.contains(code));
        }
    }
}
