/*
 * Takes a phone number and starts Firebase phone verification for it, using the +962 prefix and a
 * 60-second timeout. Results go to a PhoneVerificationCallbacks created for this activity.
 * ButterKnife binds the country picker and number field, and routes bnSend clicks to Send.
 * onCreate pre-fills the number from the saved state or from the launching intent's phoneNumber
 * extra.
 */
package com.galnovo.umniah.activities;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.callbacks.PhoneVerificationCallbacks;
import app.util.AppUtils;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.InfoDialogHelper;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;
import com.hbb20.CountryCodePicker;

import java.util.concurrent.TimeUnit;

public class AuthenticationActivity extends ParentActivity {
  @BindView(R.id.ccp) public CountryCodePicker countryCodePicker;
  @BindView(R.id.etPhoneNumber) public AppCompatEditText etPhoneNumber;

  public PhoneAuthProvider.OnVerificationStateChangedCallbacks verificationCallbacks;
  public String phoneNumber = "";

  public FirebaseAuth auth;

  @OnClick(R.id.bnSend) public void Send() {
    // The progress dialog opens before the input is checked, which is why the empty-input branch
    // must dismiss it again.
    AppUtils2.showProgressDialog(this, this);
    if (etPhoneNumber.getText().toString().length() > 0) {
      phoneNumber = etPhoneNumber.getText().toString();
      if (phoneNumber.startsWith("0")) {
        // Only the first character is removed, because startsWith guarantees the first "0" is the
        // leading one. A number typed as 07... is sent as +9627....
        phoneNumber = phoneNumber.replaceFirst("0", "");
      }
      // A new callbacks object is made for every send and kept in the field.
      verificationCallbacks = new PhoneVerificationCallbacks(this);
      PhoneAuthProvider.getInstance().verifyPhoneNumber(
          AppUtils.newBuilderWith("+962").append(phoneNumber).toString(), // Phone number to verify
          60L, // Timeout duration
          TimeUnit.SECONDS, // Unit of timeout
          this, // Activity for callback binding
          verificationCallbacks);  // OnVerificationStateChangedCallbacks
    } else {
      InfoDialogHelper.showColoredInfoDialog(this, getString(R.string.please_enter_number), 2);
      AppUtils2.dismissProgressDialog();
    }
  }

  public static final int DEFAULT_FLAG = 0x00000000;

  public String verificationId;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_auth);
    // Binding has to follow setContentView, so that the bound views exist in the decor view.
    ButterKnife.bind(this, this.getWindow().getDecorView());
    getSupportActionBar().hide();

    auth = FirebaseAuth.getInstance();

    // On a fresh start, the intent extra supplies the number, or an empty string when there are no
    // extras. On recreation, the saved bundle is used instead.
    if (savedInstanceState == null) {
      Bundle extras = getIntent().getExtras();
      if (extras == null) {
        phoneNumber = "";
      } else {
        phoneNumber = extras.getString("phoneNumber");
      }
    } else {
      phoneNumber = (String) savedInstanceState.getSerializable("phoneNumber");
    }

    etPhoneNumber.setText(phoneNumber);

    countryCodePicker.getSelectedCountryCode();
  }
}
