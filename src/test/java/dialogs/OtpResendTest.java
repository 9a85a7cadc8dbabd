/*
 * Runs sign-up up to the code dialog, taps the dialog's resend link, and checks that the backend
 * then holds a different code for the number. The test extends BackendScreens for the backend
 * whose issuedCode is read before and after the tap. It waits on the shared await, first for the
 * dialog and then for the new_sms message.
 */
package dialogs;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.fragments.tournaments.BackendScreens.said;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.galnovo.umniah.activities.SignupActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.tournaments.BackendScreens;
import com.galnovo.umniah.utilities.AppUtils2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sign-up code dialog's resend link asks the backend for a new SMS code. */
@RunWith(RobolectricTestRunner.class)
public class OtpResendTest extends BackendScreens {

    @Test
    public void resendSendsANewCode() {
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class).setup().get();
        signup.numberEditText.setText("0781234567");
        signup.loginButton.performClick();
        // The login click's work adds the dialog under the "dialog" tag, so the test waits for
        // that tag before casting.
        await(() -> signup.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        OtpDialogFragment otp = (OtpDialogFragment) signup.getSupportFragmentManager().findFragmentByTag("dialog");
        // The first code is kept so it can be compared with the code after the resend.
        String first = backend.issuedCode("0781234567");

        otp.getView().findViewById(R.id.otp_resend).performClick();
        await(() -> said(signup.getString(R.string.new_sms)));
        // The loader must already be gone once the new_sms message has been shown.
        assertFalse(AppUtils2.isLoaderShowing());
        assertNotEquals(first, backend.issuedCode("0781234567"));
    }
}
