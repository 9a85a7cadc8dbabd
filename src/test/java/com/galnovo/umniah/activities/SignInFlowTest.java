package com.galnovo.umniah.activities;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.activities.LandingActivityTest.dialog;
import static com.galnovo.umniah.activities.LandingActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.galnovo.umniah.faisaly.R;
import com.google.firebase.auth.PhoneAuthProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import dialogs.OtpDialogFragment;
import session.SessionChecker;

/**
 * Signing in as a user reaches it from the launcher: the tutorial, login, the SMS code through the
 * phone-auth callbacks (J5-1..J5-3), sign-up and the forgotten password, against the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInFlowTest {

    @Rule
    public final LandingActivityTest.Server server = new LandingActivityTest.Server();
    private final Context context = RuntimeEnvironment.getApplication();

    /** Launcher, tutorial (six pages), Skip, login, number: the code sent by SMS signs in and opens the host. */
    @Test
    public void rightSmsCodeSignsInFromTheLauncher() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        AppTutorialActivity tutorial = next(Robolectric.buildActivity(SplashActivity.class, launch).setup().get());
        assertEquals(6, tutorial.viewPager.getAdapter().getCount());
        tutorial.findViewById(R.id.btn_skip).performClick();
        VerfiyActivity asked = codeScreen(next(tutorial), "0791234567");
        // turned before the code is typed, the code screen still knows the request that it answers
        VerfiyActivity verify = Robolectric.buildActivity(VerfiyActivity.class, asked.getIntent()).setup().recreate().get();
        verify.pinView.setText(PhoneAuthProvider.sentCode("+962791234567"));
        verify.findViewById(R.id.bnVerfiy).performClick();
        await(() -> context.getSharedPreferences("faisaly", 0).getInt("USER_ID", 0) != 0);
        assertEquals("962791234567", context.getSharedPreferences("faisaly", 0).getString("MOBILE_NO", null));
        assertEquals(LandingActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
        // the user-details lookup after it (by the number without 0) finds the same user
        long end = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > end);
        assertEquals(1, server.backend.stored("users").size());
        assertEquals(server.backend.stored("users").get(0).getAsJsonObject().get("id").getAsInt(),
                context.getSharedPreferences("faisaly", 0).getInt("USER_ID", 0));
        assertTrue(SessionChecker.isLoggedIn());
    }

    /** A wrong code gets the app's message; the countdown shows the seconds left, then Resend sends a new code. */
    @Test
    public void wrongCodeIsRefusedAndResendFollowsTheCountdown() {
        VerfiyActivity verify = codeScreen(Robolectric.buildActivity(LoginActivity.class).setup().get(), "0791234567");
        verify.pinView.setText("000000".equals(PhoneAuthProvider.sentCode("+962791234567")) ? "111111" : "000000");
        verify.findViewById(R.id.bnVerfiy).performClick();
        await(() -> dialog(verify.getString(R.string.excusme_enter_correct_code)) != null);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(verify.tvShowTimer.getText().toString(), verify.tvShowTimer.getText().toString().matches("49|50"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51));
        assertEquals(View.GONE, verify.ShowTime.getVisibility());
        String first = verify.verificationId;
        verify.bnResend.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(first, verify.verificationId);
    }

    /** The phone screen refuses an empty or malformed number with its messages. */
    @Test
    public void badNumbersAreRefused() {
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        auth.findViewById(R.id.bnSend).performClick();
        assertNotNull(dialog(auth.getString(R.string.please_enter_number)));
        shadowOf(Looper.getMainLooper()).idle();
        auth.etPhoneNumber.setText("12");
        auth.findViewById(R.id.bnSend).performClick();
        await(() -> dialog(auth.getString(R.string.enter_correct_phone)) != null);
    }

    /** Login, register: the SMS code of a new number opens login with it, still signed out; a wrong code and a known number get their messages. */
    @Test
    public void signupCodeOpensLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_signup).performClick();
        SignupActivity signup = next(login);
        signup.numberEditText.setText("0781234567");
        signup.loginButton.performClick();
        await(() -> signup.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        OtpDialogFragment otp = (OtpDialogFragment) signup.getSupportFragmentManager().findFragmentByTag("dialog");
        otp.codeInput.setText("1");
        otp.getView().findViewById(R.id.otp_verify).performClick();
        await(() -> dialog(signup.getString(R.string.excusme_enter_correct_code)) != null);
        otp.codeInput.setText(server.backend.issuedCode("0781234567"));
        otp.getView().findViewById(R.id.otp_verify).performClick();
        await(signup::isFinishing);
        LoginActivity afterSignup = next(signup);
        assertEquals("0781234567", afterSignup.phoneInput.getText().toString());
        // its user id is looked up, but nobody has signed in: the launcher still shows the tutorial
        await(() -> context.getSharedPreferences("faisaly", 0).getInt("USER_ID", 0) != 0);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertEquals(AppTutorialActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        SignupActivity again = Robolectric.buildActivity(SignupActivity.class).setup().get();
        again.numberEditText.setText("0781234567");
        again.loginButton.performClick();
        await(() -> dialog(again.getString(R.string.number_already_exsist)) != null);
    }

    /** Login, forgotten password: the SMS code (or a resent one) opens login, which signs in with it; a wrong code gets the backend's message. */
    @Test
    public void forgottenPasswordCodeOpensLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_forgot).performClick();
        ForgotPasswordActivity forgot = next(login);
        forgot.phoneInput.setText("0781234567");
        forgot.forgetPassword(null);
        await(() -> dialog(forgot.getString(R.string.new_sms)) != null);
        dialog(forgot.getString(R.string.new_sms)).findViewById(R.id.confirmButton).performClick();
        VerifyAccount verify = next(forgot);
        verify.codeInput.setText("1");
        verify.findViewById(R.id.loginBtn).performClick();
        await(() -> dialog("الرمز غير صحيح") != null);
        // the first "new SMS" message goes, so the resend's own is awaited
        org.robolectric.shadows.ShadowDialog.getShownDialogs().forEach(android.app.Dialog::dismiss);
        verify.reSendCode(null);
        await(() -> dialog(verify.getString(R.string.new_sms)) != null);
        verify.codeInput.setText(server.backend.issuedCode("0781234567"));
        verify.findViewById(R.id.loginBtn).performClick();
        await(verify::isFinishing);
        LoginActivity signIn = next(verify);
        assertEquals("0781234567", signIn.phoneInput.getText().toString());
        // login signs the number in with the verified code
        signIn.findViewById(R.id.login_btn).performClick();
        await(() -> SessionChecker.isLoggedIn());
        assertEquals(LandingActivity.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
    }

    /** From login, the number goes to the phone screen, whose Send opens the code screen. */
    private static VerfiyActivity codeScreen(LoginActivity login, String number) {
        login.phoneInput.setText(number);
        login.findViewById(R.id.login_btn).performClick();
        AuthenticationActivity auth = next(login);
        auth.findViewById(R.id.bnSend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(auth.isFinishing());
        return next(auth);
    }
}
