/*
 * Checks a phone-verification code with Firebase Auth. The verification id and phone number arrive
 * as extras and are kept across recreation by onSaveInstanceState. Each creation starts a
 * 60-second OtpCountDownTimer. The verify button signs in with a credential built from the stored
 * id and the entered pin, and FirebaseVerifyListener handles the outcome. The resend button asks
 * Firebase to send a new code to the +962 number through PhoneVerificationCallback. ButterKnife
 * wires the views and clicks.
 */
package com.galnovo.umniah.activities;

import app.callbacks.FirebaseVerifyListener;
import app.callbacks.OtpCountDownTimer;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.InfoDialogHelper;
import com.chaos.view.PinView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.concurrent.TimeUnit;

public class VerfiyActivity extends ParentActivity {
	public String providerName = "FacebookKit";

	public PhoneAuthProvider.OnVerificationStateChangedCallbacks verificationCallbacks;
	public String phoneNumber;
	public String verificationId;
	public DatabaseReference databaseReference;
	public FirebaseAuth auth;
	@BindView(R.id.tvShowTimer)
	public TextView tvShowTimer;
	@BindView(R.id.bnResend)
	public TextView bnResend;
	@BindView(R.id.ShowTime)
	public LinearLayout ShowTime;
	@BindView(R.id.firstPinView)
	public PinView pinView;

	/**
	 * The stored number is used without a country code and prefixed here, so "781234567" is sent
	 * as "+962781234567". Codes time out after 60 seconds, and each call replaces
	 * verificationCallbacks with a fresh PhoneVerificationCallback.
	 */
	@OnClick(R.id.bnResend)
	public void Resend() {
		String mobileNumber = phoneNumber;
		AppUtils2.hideKeyboard(VerfiyActivity.this, this);
		verificationCallbacks = new PhoneVerificationCallback(VerfiyActivity.this);
		String phoneNumber = "+962";
		phoneNumber = phoneNumber + mobileNumber;
		PhoneAuthProvider.getInstance().verifyPhoneNumber(
				phoneNumber,
				60,
				TimeUnit.SECONDS,
				VerfiyActivity.this,
				verificationCallbacks);
	}

	@OnClick(R.id.bnVerfiy)
	public void Verfiy() {
		// An empty pin shows the enter_code dialog and starts no sign-in; any non-empty pin is
		// passed on as typed, with no length check.
		if (pinView.getText().toString().length() > 0) {
			AppUtils2.hideKeyboard(VerfiyActivity.this, this);
			String code = pinView.getText().toString();
			PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
			auth.signInWithCredential(credential).addOnCompleteListener(this, new FirebaseVerifyListener(VerfiyActivity.this));
		} else {
			InfoDialogHelper.showColoredInfoDialog(this, getString(R.string.enter_code), 2);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verfiy);
		// Binding with the decor view as root fills the @BindView fields and click methods through
		// VerfiyActivity_ViewBinding; it must come before any use of those fields.
		ButterKnife.bind(this, getWindow().getDecorView());
		getSupportActionBar().hide();

		// Extras are read only on first creation. On recreation verificationId and phoneNumber come
		// from the saved state.
		if (savedInstanceState == null) {
			Bundle extras = getIntent().getExtras();
			if (extras == null) {
				verificationId = "";
			} else {
				verificationId = extras.getString("phoneVerificationId");
				phoneNumber = extras.getString("phoneNumber");
			}
		} else {
			verificationId = (String) savedInstanceState.getSerializable("phoneVerificationId");
			phoneNumber = savedInstanceState.getString("phoneNumber");
		}
		auth = FirebaseAuth.getInstance();
		// Counts 60000 ms in ticks of 1000 ms, and is started again on every creation, including
		// after recreation.
		new OtpCountDownTimer(this, 60000L, 1000L).start();
		databaseReference = FirebaseDatabase.getInstance().getReference("SPORTCLUBSUSER");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stored under the same keys onCreate reads back when savedInstanceState is not null.
		outState.putSerializable("phoneVerificationId", verificationId);
		outState.putString("phoneNumber", phoneNumber);
	}
}
