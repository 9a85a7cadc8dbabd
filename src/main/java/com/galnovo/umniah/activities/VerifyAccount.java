/*
 * Verifies a phone number with a code the user types in. The number comes from the launching
 * intent under phone and is read again on each action. The login button posts the encoded phone
 * and code as JSON to the forgetpassword path. verify posts the username and code as a form to the
 * user verification endpoint. reSendCode asks the create-user endpoint for a new code once a push
 * token has been fetched. Each request's outcome goes to its own response handler class, built
 * with this activity.
 */
package com.galnovo.umniah.activities;

import app.callbacks.CreateUserResponseHandler;
import app.callbacks.VerifyAccountResponseHandler;
import app.callbacks.VerifyCodeResponseHandler;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.ConnectionManagerChannel;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.ImageUtils;
import com.galnovo.umniah.utilities.InfoDialogHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

import app.util.AppUtils;
import app.network.callbacks.AccountPasswordActions;
import app.network.callbacks.LoaderDismissCallback;
import app.network.callbacks.PassThroughCallbackFour;
import app.network.callbacks.PassThroughCallbackThree;

public class VerifyAccount extends ParentActivity {

    public EditText codeInput;
    public ProgressBar progressBar;
    /**
     * Re-read from the intent at the start of every action, so it always matches the launching
     * extra.
     */
    public String phone;
    public String normalizedPhone;

    /**
     * Flips between visible and invisible instead of setting a state, so each show needs exactly
     * one later toggle to hide it again.
     */
    public void toggleProgressBar()
    {
        if (progressBar.getVisibility() == View.VISIBLE)
            progressBar.setVisibility(View.INVISIBLE);
        else
            progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_account);

        getSupportActionBar().hide();
        normalizedPhone = getIntent().getStringExtra("phone");
        boolean isSignUp = getIntent ().getBooleanExtra ("isSignUp", false);

        // Only a leading 078 is replaced: 0781234567 becomes 962781234567, while 0791234567 is
        // left as is.
        if (normalizedPhone.startsWith("078")) {
            normalizedPhone = normalizedPhone.replaceFirst("078", "96278");
        }

        findViewById(R.id.loginBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                phone = getIntent().getStringExtra("phone");
                String code = codeInput.getText().toString();

                // An empty code only shows a prompt; no request is sent.
                if (code.length() == 0)
                    InfoDialogHelper.showInfoDialog(VerifyAccount.this, getString(R.string.enter_verify_code));

                else {
                    AccountPasswordActions actions = new AccountPasswordActions();
                    VerifyAccountResponseHandler handler = new VerifyAccountResponseHandler(VerifyAccount.this, code);

                    JsonObject body = new JsonObject();
                    // Both phone and code go through AppUtils2.encode with this activity before
                    // they are sent.
                    body.addProperty("UserName", AppUtils2.encode(phone, VerifyAccount.this));
                    body.addProperty("OTP", AppUtils2.encode(code, VerifyAccount.this));
                    body.addProperty("ProfileType", "OTP");
                    body.addProperty("OTPProvideName", "ExampleTelecom");

                    // LoaderDismissCallback wraps the handler together with the
                    // AccountPasswordActions instance built above.
                    new ConnectionManagerChannel().sendJsonPost("digitalapis/forgetpassword", body, new LoaderDismissCallback(actions, handler));
                }
            }
        });

        // These lookups run after the listener is set, which works because the listener only reads
        // codeInput when tapped, after onCreate has finished.
        codeInput = (EditText) findViewById(R.id.code);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
    }

    public void reSendCode (View v) throws JSONException {

        phone = getIntent ().getStringExtra ("phone");

        if (phone.isEmpty()) {
            InfoDialogHelper.showInfoDialog(VerifyAccount.this, "please fill mobile number");

        } else {

            String username = phone;
            // The progress bar is toggled on here, and nothing in this method toggles it back.
            toggleProgressBar();

            SportsManager sportsManager = new SportsManager();
            final ArrayList<Integer> idList = ImageUtils.sportsIds;
            CreateUserResponseHandler handler = new CreateUserResponseHandler(VerifyAccount.this, phone);

            // The request waits for the token task; without a token (no Play services) fcm is
            // sent empty, so the code is still resent.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(Task<String> task) {
                    String token = task.isSuccessful() ? task.getResult() : "";

                    // Form fields: app_id 1 and language ar from mapOfTwo, then username and the
                    // push token as fcm.
                    HashMap<String, String> params = AppUtils.mapOfTwo ("app_id", "1", "language", "ar");
                    params.put("username", username);
                    params.put("fcm", token);

                    new ConnectionManagerChannel().sendFormPost("https://sportsapi.example/v1/user/create", params, new PassThroughCallbackThree(sportsManager, handler));
                }
            });
        }
    }

    /**
     * Unlike the login button, which posts JSON with encoded values, this sends the raw code as a
     * form field with a fixed device_id and does not touch the progress bar.
     */
    public void verify (View v) {

        phone = getIntent().getStringExtra("phone");
        String code = codeInput.getText().toString();

        if (code.length() == 0)
            InfoDialogHelper.showInfoDialog(VerifyAccount.this, getString(R.string.enter_verify_code));

        else {
            String username = phone;

            SportsManager sportsManager = new SportsManager();
            final ArrayList<Integer> idList = ImageUtils.sportsIds;
            VerifyCodeResponseHandler handler = new VerifyCodeResponseHandler(VerifyAccount.this, phone);

            HashMap<String, String> params = AppUtils.mapOfTwo ("app_id", "1", "language", "ar");
            params.put("username", username);
            params.put("code", code);
            params.put("device_id", "android_149");

            new ConnectionManagerChannel().sendFormPost("https://sportsapi.example/v1/user/verify", params, new PassThroughCallbackFour(sportsManager, handler));
        }
    }
}
