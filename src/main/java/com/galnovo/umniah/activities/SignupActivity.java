/*
 * Registers a phone number by asking SportsManager to create a profile of type "SMS", and
 * SignupResponseHandler receives the result. A number passed in the MSISDN extra is filled in and
 * submitted at once on creation. Otherwise the user types a number and taps the login button,
 * which validates it, rewrites a leading 078 and checks the network before sending. A SIGN_UP
 * analytics event with an empty method is logged on every creation.
 */
package com.galnovo.umniah.activities;

import app.callbacks.SignupResponseHandler;
import app.util.AppUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.InfoDialogHelper;
import com.galnovo.umniah.utilities.InputValidator;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.ParseException;

import org.json.JSONException;

public class SignupActivity extends ParentActivity {
	/**
	 * Set in onCreate to the most recently created instance; nothing here clears it.
	 */
	public static SignupActivity instance = null;
	public EditText numberEditText;
	public ProgressBar progressBar;
	public String phoneNumber;
	public String msisdn = null;
	public String prefilledNumber = "";
	public Button loginButton;
	public FirebaseAnalytics analytics;

	/**
	 * Flips visibility instead of setting it, so each call that shows the bar needs one more call
	 * to hide it.
	 */
	public void toggleProgressBar() {
		if (progressBar.getVisibility() == View.VISIBLE) {
			progressBar.setVisibility(View.INVISIBLE);
		} else {
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signup);
		SignupActivity.instance = this;
		numberEditText = findViewById(R.id.userNumber);
		progressBar = findViewById(R.id.progress_bar);
		loginButton = (Button) findViewById(R.id.loginBtn);
		// When there are no extras, getExtras() returns null and the call throws; the catch
		// swallows this and msisdn stays null.
		try {
			msisdn = getIntent().getExtras().getString("MSISDN");
			getIntent().getExtras().getString("isHeader");
		} catch (Exception ex) {

		}
		if (msisdn != null) {
			prefilledNumber = msisdn;
		} else {
			prefilledNumber = "";
		}
		// A non-empty prefilled number is submitted right away, before the login button's listener
		// is even set.
		if (prefilledNumber.length() > 0) {
			numberEditText.setText(prefilledNumber);
			try {
				submitPrefilledNumber();
			} catch (ParseException e) {
			}
		}
		getSupportActionBar().hide();
		analytics = FirebaseAnalytics.getInstance(this);
		Bundle bundle = AppUtils.bundleOf(FirebaseAnalytics.Param.METHOD, "");
		analytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle);
		loginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				try {
					submitNumber();
				} catch (JSONException | ParseException e) {
				}
			}
		});
	}

	// Registers the number passed in by the caller without validating the input field.
	private void submitPrefilledNumber() throws ParseException {
		String number = prefilledNumber;
		toggleProgressBar();
		new SportsManager().createProfile(this, AppUtils2.formatMsisdn(number), "SMS", new SignupResponseHandler(SignupActivity.this));
	}

	public void submitNumber() throws JSONException, ParseException {
		if (InputValidator.validatePhoneNumber(numberEditText, numberEditText.getText().toString())) {
			phoneNumber = numberEditText.getText().toString();
			// Only a leading 078 is rewritten, so "0781234567" becomes "962781234567"; any other
			// prefix reaches formatMsisdn unchanged.
			if (phoneNumber.startsWith("078")) {
				phoneNumber = phoneNumber.replaceFirst("078", "96278");
			}
			if (phoneNumber.length() == 0) {
				InfoDialogHelper.showColoredInfoDialog(this, getString(R.string.please_enter_number), 2);

			} else {
				if (!AppUtils2.isNetworkAvailable(this)) {
					InfoDialogHelper.showColoredInfoDialog(SignupActivity.this, getString(R.string.no_inter_net), 2);
				} else {
					final String username = AppUtils2.formatMsisdn(phoneNumber);
					// The bar is flipped only once a request is about to go out; invalid input,
					// empty input and no network leave it as it was.
					toggleProgressBar();
					new SportsManager().createProfile(this, username, "SMS", new SignupResponseHandler(SignupActivity.this));
				}
			}
		}
	}
}
