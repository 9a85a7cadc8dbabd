package app.profile;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.activities.LandingActivityTest.dialog;
import static com.galnovo.umniah.activities.LandingActivityTest.laidOut;
import static com.galnovo.umniah.activities.LandingActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.ShowScreen;
import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.activities.LandingActivityTest;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.services.Notification.MyFirebaseMessagingService;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import api.models.RegistrationConfig;
import app.home2.MoreMenuFragment;
import storage.StorageHelper;

/** More menu, settings and terms: the reset-password form's rules and the change itself, the notification switch, the terms page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @Rule
    public LandingActivityTest.Server server = new LandingActivityTest.Server();
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opens the More tab's row. */
    private static <T> T moreRow(LandingActivity activity, int row) {
        ((BottomNavigationView) activity.findViewById(R.id.btm_navigation)).setSelectedItemId(R.id.action_more);
        // The menu's RecyclerView is laid out first so that getChildAt can find the row, and the
        // index counts laid-out children from the top.
        RecyclerView rows = laidOut(((MoreMenuFragment) shown(activity)).menuRecycler);
        rows.getChildAt(row).performClick();
        // The cast is unchecked, so a row that opens another screen fails with a
        // ClassCastException where the caller assigns the result.
        @SuppressWarnings("unchecked") T screen = (T) shown(activity);
        return screen;
    }

    private static void fill(Dialog form, String old, String password, String confirm) {
        ((EditText) form.findViewById(R.id.editext_old_pass)).setText(old);
        ((EditText) form.findViewById(R.id.editext_new_pass)).setText(password);
        ((EditText) form.findViewById(R.id.editext_confirm_pass)).setText(confirm);
        // Every fill submits the form, and the same dialog instance is refilled each time,
        // replacing all three fields.
        form.findViewById(R.id.button_validate).performClick();
    }

    @Test
    public void passwordFormRulesAndNotificationSwitch() {
        ShowScreen.signIn(context);
        context.getSharedPreferences("faisaly", 0).edit().putString("phone", "962781234567").commit();
        try (ActivityController<LandingActivity> c = Robolectric.buildActivity(LandingActivity.class).setup()) {
            SettingsFragment settings = moreRow(c.get(), 1);
            settings.getView().findViewById(R.id.reset_password).performClick();
            Dialog form = settings.resetPasswordDialog;
            // An empty old password is refused even though the new pair matches.
            fill(form, "", "Goal@2025", "Goal@2025");
            assertNotNull(dialog(context.getString(R.string.please_fill_correct_data)));
            // A filled old password with a new password and confirmation that differ by one digit
            // gets the confirm message.
            fill(form, "old", "Goal@2025", "Goal@2026");
            assertNotNull(dialog(context.getString(R.string.confirm_pass)));
            // Matching passwords made only of lowercase letters and digits are refused as invalid,
            // while Goal@2025 passes these checks.
            fill(form, "old", "goal2025", "goal2025");
            assertNotNull(dialog(context.getString(R.string.invalid_password)));
            form.findViewById(R.id.manage_account_close).performClick();
            // The close button dismisses the form without a valid submission.
            assertFalse(form.isShowing());

            // The switch starts checked with no enableNotification preference stored, which agrees
            // with the true default read below.
            assertTrue(settings.notificationSwitch.isChecked());
            settings.notificationSwitch.performClick();
            // Turning the switch off stores false and stops MyFirebaseMessagingService; turning it
            // on again starts the service.
            assertFalse(context.getSharedPreferences("faisaly", 0).getBoolean("enableNotification", true));
            Intent stopped = shadowOf(c.get()).getNextStoppedService();
            assertEquals(MyFirebaseMessagingService.class.getName(), stopped.getComponent().getClassName());
            settings.notificationSwitch.performClick();
            assertEquals(MyFirebaseMessagingService.class.getName(), shadowOf(c.get()).getNextStartedService().getComponent().getClassName());
        }
    }

    /** A valid change reaches the backend and signs in again with the new password; a wrong old one gets its message. */
    @Test
    public void passwordChangeSignsInAgainAndWrongOldOneIsRefused() {
        ShowScreen.signIn(context);
        context.getSharedPreferences("faisaly", 0).edit().putString("phone", "962781234567").commit();
        try (ActivityController<LandingActivity> c = Robolectric.buildActivity(LandingActivity.class).setup()) {
            SettingsFragment settings = moreRow(c.get(), 1);
            settings.getView().findViewById(R.id.reset_password).performClick();
            // The old password "any" is accepted by the backend, whose user record then holds the
            // new password.
            fill(settings.resetPasswordDialog, "any", "Goal@2025", "Goal@2025");
            await(() -> dialog(context.getString(R.string.sucess_update_pass)) != null);
            assertEquals("Goal@2025", user().get("password").getAsString());
            // The change ends with a new sign-in, and the wait ends once the locally stored
            // registration key equals the backend user's key.
            await(() -> user().get("registration_key").getAsString().equals(
                    StorageHelper.getObject(context, "authKeys", RegistrationConfig.class).getRegistrationKey()));

            settings.getView().findViewById(R.id.reset_password).performClick();
            // An old password of "wrong" gets the wrong_password message and leaves the stored
            // password as the first change set it.
            fill(settings.resetPasswordDialog, "wrong", "Other@2026", "Other@2026");
            await(() -> dialog(context.getString(R.string.wrong_password)) != null);
            assertEquals("Goal@2025", user().get("password").getAsString());
        }
    }

    /** The backend's record of the signed-in number. */
    private JsonObject user() {
        for (JsonElement u : server.backend.stored("users")) {
            if (u.getAsJsonObject().get("msisdn").getAsString().equals("962781234567")) return u.getAsJsonObject();
        }
        // Reaching the end means no stored user has the number, which fails the test rather than
        // returning null.
        throw new AssertionError("no user");
    }

    @Test
    public void signedOutSettingsHideResetAndTermsLoadThePolicy() {
        try (ActivityController<LandingActivity> c = Robolectric.buildActivity(LandingActivity.class).setup()) {
            SettingsFragment settings = moreRow(c.get(), 0);
            // Without sign-in, the settings screen hides the reset-password entry.
            assertEquals(View.GONE, settings.getView().findViewById(R.id.reset_password).getVisibility());
            // Going back returns to the More menu so that the next row can be opened.
            c.get().onBackPressed();
            TermsFragment terms = moreRow(c.get(), 1);
            WebView page = terms.getView().findViewById(R.id.help_webview);
            // The terms page loads the privacy policy into its WebView, read back from the
            // shadow's last loaded URL.
            assertEquals("https://www.telco.example/privacy/policy.htm", ((ShadowWebView) Shadow.extract(page)).getLastLoadedUrl());
        }
    }
}
