/*
 * Drives LoginActivity with the Server rule's backend behind it. One test follows a number from
 * the phone extra to the code screen. The other checks that Back only closes the screen once the
 * two-button question is confirmed, also after a recreation. TwoButtonAlertHelper.currentDialog is
 * static, so that test clears it before and after.
 */
package com.galnovo.umniah.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.TwoButtonAlertHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


/** The login gateway: a verified number's user id is saved, and the number goes on to the SMS-code screen; back asks before closing. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * A fresh backend for each test, with the server property pointing requests at it.
     */
    @Rule
    public LandingActivityTest.Server server = new LandingActivityTest.Server();


    @Test
    public void verifiedNumberIsSavedAndSentToCodeScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // The number arrives in international form; the code screen receives it in local form.
        Intent intent = new Intent(context, LoginActivity.class).putExtra("phone", "962781234567");
        try (ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class, intent).setup()) {
            // The user id is stored only after the backend's reply, so the button is clicked once
            // it is non-zero.
            LandingActivityTest.await(() -> context.getSharedPreferences("faisaly", 0).getInt("USER_ID", 0) != 0);
            c.get().findViewById(R.id.login_btn).performClick();
            Intent next = shadowOf(c.get()).getNextStartedActivity();
            assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
            // 962781234567 becomes 0781234567: the leading 962 is replaced by 0.
            assertEquals("0781234567", next.getStringExtra("phoneNumber"));
        }
    }

    /** Back asks first, again after the screen is turned with the question up; confirming closes the login screen. */
    @Test
    public void backClosesOnlyWhenConfirmed() {
        // Not in try-with-resources, because the controller is kept to recreate the activity
        // below.
        ActivityController<LoginActivity> turned = Robolectric.buildActivity(LoginActivity.class).setup();
        // Cleared before the first Back so no dialog left by an earlier test counts as already
        // shown.
        TwoButtonAlertHelper.currentDialog = null;
        turned.get().onBackPressed();
        // Recreating with the question up checks that Back on the new instance asks again instead
        // of finishing.
        LoginActivity login = turned.recreate().get();
        login.onBackPressed();
        assertFalse(login.isFinishing());
        // Confirming through the helper's current dialog finishes the new instance.
        TwoButtonAlertHelper.currentDialog.findViewById(R.id.positiveButton).performClick();
        assertTrue(login.isFinishing());
        // Reset so later tests start without this dialog held.
        TwoButtonAlertHelper.currentDialog = null;
    }
}
