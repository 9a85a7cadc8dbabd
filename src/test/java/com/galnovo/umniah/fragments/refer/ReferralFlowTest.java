/*
 * Reaches the referral screen through home's one-two tile once the line's PackageIDs are stored,
 * and checks three paths. Without a granted package, the tap shows a refusal and home stays. With
 * a package, the redeem screen rejects an empty or unknown code, accepts a friend's code once and
 * refuses it after that. The balance screen checks amounts before it offers to cash out. The
 * friend's code is fetched straight from the backend over HTTP.
 */
package com.galnovo.umniah.fragments.refer;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.fragments.Screens.message;
import static com.galnovo.umniah.fragments.Screens.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.Screens;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.InfoDialogHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.home2.HomeFragment;
import app.prefs.AppPreferences;
import referral.ui.ReferralFragment;

/**
 * The referral programme behind home's one-two tile: only a line with a club package gets in;
 * there it redeems a friend's code once and checks amounts for its balance.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferralFlowTest {

    @Rule
    public Screens app = new Screens();

    @Test
    public void aLineWithoutClubPackageIsRefused() {
        // No package is granted in this test, so the tile shows the refusal, which message() reads
        // from the open dialog.
        LandingActivity activity = oneTwo();
        assertEquals(app.context.getString(R.string.featuer_sport), message());
        assertEquals(HomeFragment.class, screen(activity).getClass());
    }

    @Test
    public void aSubscriberRedeemsAFriendsCodeOnce() throws Exception {
        app.backend.grantPackage(Screens.LINE, "9001");
        // Asks the backend's RequestReferralCode endpoint for another line's code, then cuts the
        // REFERRAL_CODE value out of the JSON text with a regex.
        String friend = new String(new URL(app.backend.baseUrl() + "/points/RequestReferralCode?BILLING_NUMBER=962787654321")
                .openStream().readAllBytes(), StandardCharsets.UTF_8).replaceAll(".*\"REFERRAL_CODE\":\"([^\"]+)\".*", "$1");
        ReferralFragment referral = screen(oneTwo());
        referral.redeemButton.performClick();
        RedeemFragment redeem = screen((LandingActivity) referral.getActivity());

        assertEquals(app.context.getString(R.string.empty_code), tap(redeem.edtCode, redeem.btnRedeem, ""));
        assertEquals(app.context.getString(R.string.enter_correct_code), tap(redeem.edtCode, redeem.btnRedeem, "R000000"));
        assertEquals(app.context.getString(R.string.success_action), tap(redeem.edtCode, redeem.btnRedeem, friend));
        assertTrue(redeem.edtCode.getText().toString().startsWith("R"));
        // The same code a second time is answered with code_used, so each code redeems only once.
        assertEquals(app.context.getString(R.string.code_used), tap(redeem.edtCode, redeem.btnRedeem, friend));

        // left before the answer arrives: it finds no screen to show on
        LandingActivity activity = (LandingActivity) redeem.getActivity();
        redeem.edtCode.setText("R000000");
        Screens.tap(redeem.btnRedeem, false);
        activity.onBackPressed();
        // The loading indicator hides once the late reply is handled, and the frame must still
        // show ReferralFragment after it.
        await(() -> !AppUtils2.isLoadingShowing());
        assertEquals(ReferralFragment.class, screen(activity).getClass());
    }

    @Test
    public void balanceChecksTheAmountBeforeCashingOut() {
        app.backend.grantPackage(Screens.LINE, "9101");
        ReferralFragment referral = screen(oneTwo());
        referral.balanceButton.performClick();
        BalanceFragment balance = screen((LandingActivity) referral.getActivity());
        assertEquals(app.context.getString(R.string.pls_enter_amount), tap(balance.edtAmount, balance.btnCashOut, ""));
        // 5 gets the maximum message on cash-out, and 0 gets the minimum message on the coin
        // button. Yet 0 passes the cash-out check and brings the confirm message, so the two
        // buttons check different bounds.
        assertEquals(app.context.getString(R.string.max_amount_msg), tap(balance.edtAmount, balance.btnCashOut, "5"));
        assertEquals(app.context.getString(R.string.min_amount_msg), tap(balance.edtAmount, balance.btnUmnicoin, "0"));
        assertEquals(app.context.getString(R.string.cash_out_message), tap(balance.edtAmount, balance.btnCashOut, "0"));
        InfoDialogHelper.infoDialog.findViewById(R.id.btn_no).performClick();
        assertFalse(InfoDialogHelper.infoDialog.isShowing());
    }

    /** Home's one-two tile, once the line's subscriber lookup has answered. */
    private LandingActivity oneTwo() {
        LandingActivity activity = app.start();
        // The empty default keeps the wait going until some value for PackageIDs has been stored.
        await(() -> !AppPreferences.getString("PackageIDs", "").isEmpty());
        ((HomeFragment) screen(activity)).oneTwoLayout.performClick();
        return activity;
    }

    /** Types the code or amount, taps the button and returns the message (for a code: the backend's answer). */
    private static String tap(EditText field, View button, String text) {
        field.setText(text);
        // Only a code field with text waits for a backend reply. An empty code and every amount
        // are answered with a message shown at once, so reply is false for them.
        return Screens.tap(button, field.getId() == R.id.edt_code && !text.isEmpty());
    }
}
