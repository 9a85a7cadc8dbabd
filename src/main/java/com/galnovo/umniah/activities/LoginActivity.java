package com.galnovo.umniah.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.InfoDialogHelper;
import com.galnovo.umniah.utilities.TwoButtonAlertHelper;
import com.google.firebase.database.FirebaseDatabase;

import app.callbacks.LoginFinishCallback;
import app.callbacks.LoginResponseHandler;
import app.callbacks.VerifyResponseHandler;
import app.network.callbacks.AccountPasswordActions;

/**
 * The gateway to signing in: the number goes to AuthenticationActivity, which sends the code by
 * SMS; register opens SignupActivity and the forgotten password ForgotPasswordActivity. When it is
 * opened with a verified number (extra "phone", after sign-up or VerifyAccount), the number is
 * filled in as typed (0...) and its user id is looked up and saved (LoginResponseHandler). After
 * password recovery ("fromForget" "true" with the verified "otp") login signs the number in with
 * that code, as the SMS-code sign-in does (VerifyResponseHandler).
 */
public class LoginActivity extends ParentActivity {

    public EditText phoneInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        phoneInput = findViewById(R.id.login_phone);
        String phone = getIntent().getStringExtra("phone");
        final String otp = getIntent().getStringExtra("otp");
        final boolean fromForget = "true".equals(getIntent().getStringExtra("fromForget"));
        if (phone != null) {
            if (phone.startsWith("962")) {
                phone = "0" + phone.substring(3);
            }
            phoneInput.setText(phone);
            new SportsManager().getUserDetails(this, phone, new LoginResponseHandler(this));
        }

        findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = phoneInput.getText().toString();
                if (number.length() == 0) {
                    InfoDialogHelper.showColoredInfoDialog(LoginActivity.this, getString(R.string.please_enter_number), 2);
                } else if (fromForget) {
                    String local = number.startsWith("0") ? number.substring(1) : number;
                    new AccountPasswordActions().digitalUserLogin(LoginActivity.this, "962" + local, otp, "OTP", "UMNIAH",
                            new VerifyResponseHandler(LoginActivity.this, local, FirebaseDatabase.getInstance().getReference("SPORTCLUBSUSER")));
                } else {
                    startActivity(new Intent(LoginActivity.this, AuthenticationActivity.class).putExtra("phoneNumber", number));
                }
            }
        });
        findViewById(R.id.login_signup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, SignupActivity.class));
            }
        });
        findViewById(R.id.login_forgot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, ForgotPasswordActivity.class));
            }
        });
    }

    /**
     * Back asks first, and closes this screen only when confirmed.
     */
    @Override
    public void onBackPressed() {
        TwoButtonAlertHelper.showTwoButtonAlert(this, this, "", getString(R.string.exit_app),
                getString(R.string.ok), getString(R.string.cancel), new LoginFinishCallback(this));
    }
}
