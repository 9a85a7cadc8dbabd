/*
 * Sends a password-reset request by SMS for the phone number typed into the screen. When the
 * server reports success, it offers a dialog that opens VerifyAccount with that number.
 * forgetPassword validates and normalizes the input, checks the connection, then calls
 * SportsManager.forgotPassword. The progress bar doubles as an in-flight flag that toggleProgress
 * turns on before the call and off in either callback. Both views are looked up in onCreate, which
 * must run before forgetPassword.
 */
package com.galnovo.umniah.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.AppUtils;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.InfoDialogHelper;

import org.json.JSONObject;

import listeners.ResponseCallback;

public class ForgotPasswordActivity extends ParentActivity {
    public EditText phoneInput;
    public ProgressBar progressBar;
    /**
     * Holds the normalized number once validation passes; the dialog listener reads it later to
     * pass it to VerifyAccount.
     */
    public String phoneNumber;

    public void forgetPassword(View view) {

        if (AppUtils.validatePhoneNumber(phoneInput, phoneInput.getText().toString())) {

            phoneNumber = phoneInput.getText().toString();

            // Numbers written with the local 078 prefix are rewritten to the 962 country form, so
            // "0781234567" becomes "962781234567"; other numbers are sent as typed.
            if (phoneNumber.startsWith("078")) {
                phoneNumber = phoneNumber.replaceFirst("078", "96278");
            }

            if (phoneNumber.length() == 0) {
                InfoDialogHelper.showColoredInfoDialog(this, getString(R.string.please_enter_number), 2);
            } else {

                try {

                    if (!AppUtils2.isOnline(this)) {
                        InfoDialogHelper.showInfoDialog(this, this.getString(R.string.no_internet_connection));
                    } else {
                        // A visible bar means a request is still pending, so repeated taps send
                        // nothing more.
                        if (progressBar.getVisibility() == View.VISIBLE)
                            return;
                        toggleProgress();

                        SportsManager manager = new SportsManager();
                        manager.forgotPassword(this, phoneNumber, "SMS", new ResponseCallback() {
                            @Override
                            public void onSuccess(Object response, String msg) {
                                // Hides the bar again; the toggle only works because the bar was
                                // made visible before the call.
                                toggleProgress();

                                try {
                                    JSONObject object = new JSONObject(response.toString());
                                    // With a true status, a dialog reports the SMS, and its button
                                    // dismisses the shared infoDialog and opens VerifyAccount with
                                    // the normalized number; any "message" is also shown.
                                    if (object.getBoolean("status")) {
                                        JSONObject object1 = new JSONObject(response.toString());
                                        InfoDialogHelper.showInfoDialogWithListener(ForgotPasswordActivity.this, ForgotPasswordActivity.this.getString(R.string.new_sms), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                InfoDialogHelper.infoDialog.dismiss();
                                                startActivity(new Intent(ForgotPasswordActivity.this, VerifyAccount.class).putExtra("phone", phoneNumber));
                                            }
                                        });
                                        if (object1.has("message"))
                                            AppUtils2.showMessage(activity, object1.getString("message"));
                                    } else {

                                        // With a false status only the verify_code field is shown,
                                        // if present; otherwise nothing appears.
                                        try {

                                            if (object.has("verify_code"))
                                                AppUtils2.showMessage(activity, object.getString("verify_code"));
                                        } catch (Exception ex) {
                                            AppUtils2.showMessage(activity, activity.getResources().getString(R.string.something_went_wrong));

                                        }




                                    }


                                } catch (Exception ex) {
                                    // Reached when the response is not JSON or lacks a boolean
                                    // status.
                                    AppUtils2.showMessage(activity, activity.getResources().getString(R.string.something_went_wrong));
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                // Errors only hide the bar; no message is shown.
                                toggleProgress();
                            }
                        });

                    }
                } catch (Exception ex) {

                }

            }
        }
    }

    /**
     * Flips the bar between VISIBLE and INVISIBLE, so calls must come in pairs for it to end
     * hidden after each request.
     */
    public void toggleProgress() {
        if (progressBar.getVisibility() == View.VISIBLE)
            progressBar.setVisibility(View.INVISIBLE);
        else
            progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);

        getSupportActionBar().hide();

        // The phone field has the id category in activity_forget_password.
        phoneInput = findViewById(R.id.category);
        progressBar = findViewById(R.id.progress_bar);

    }
}
