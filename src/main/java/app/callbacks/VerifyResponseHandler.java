/*
 * One constructor takes everything from the verify screen; the other lets any activity supply the
 * phone number and database reference. On response code "0" the steps run in order: the
 * authorization keys go to storage, and the user name and user id go to shared preferences. Then
 * the landing screen starts in a fresh task, a user-details lookup refreshes USER_ID, and the
 * device id is written to the database. Any other code shows the server's message.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.activities.VerfiyActivity;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.InfoDialogHelper;
import com.google.firebase.database.DatabaseReference;
import com.google.gson.Gson;

import listeners.ResponseCallback;
import api.models.ApiEnvelope;
import api.models.DeviceInfo;
import api.models.RegistrationConfig;
import storage.StorageHelper;

/**
 * Finishes the backend login after OTP verification (or after the password-recovery code, from
 * LoginActivity). It stores keys and profile, opens the landing screen and records the device.
 */
public class VerifyResponseHandler implements ResponseCallback {
    public final Activity activity;
    public final String phoneNumber;
    public final DatabaseReference databaseReference;

    public VerifyResponseHandler(VerfiyActivity host) {
        this(host, host.phoneNumber, host.databaseReference);
    }

    public VerifyResponseHandler(Activity host, String phoneNumber, DatabaseReference databaseReference) {
        this.activity = host;
        this.phoneNumber = phoneNumber;
        this.databaseReference = databaseReference;
    }

    @Override
    public void onSuccess(Object response, String message) {
        AppUtils2.hideLoading();
        Gson gson = new Gson();
        ApiEnvelope loginData = gson.fromJson(response.toString(), ApiEnvelope.class);

        try {
            if (loginData.getResultHeader().getResponseCode().equals("0")) {
                RegistrationConfig config = new RegistrationConfig();
                config.setEncryptionIv(loginData.getResult().getAuthorizationDetails().getUserEncriptionIV());
                config.setEncryptionKey(loginData.getResult().getAuthorizationDetails().getUserEncriptionKey());
                config.setRegistrationKey(loginData.getResult().getAuthorizationDetails().getUserRegistrationKey());
                StorageHelper.saveObject(activity, "authKeys", config);

                activity.getSharedPreferences("faisaly", 0).edit()
                        .putString("phone", loginData.getResult().getAuthorizationDetails().getUseName()).apply();

                AppUtils2.storeLoginData(activity, "login_channel", loginData);
                // parseInt runs before the landing screen starts, so a non-numeric user id jumps
                // to the catch after the keys and phone have already been saved.
                int userId = Integer.parseInt(loginData.getResult().getProfileDetails().getUserId());
                activity.getSharedPreferences("faisaly", 0).edit().putInt("USER_ID", userId).apply();
                activity.getSharedPreferences("faisaly", 0).edit()
                        .putString("MOBILE_NO", loginData.getResult().getAuthorizationDetails().getUseName()).apply();
                Intent landing = new Intent(activity, LandingActivity.class);
                // NEW_TASK with CLEAR_TASK clears the existing task, so Back from the landing
                // screen cannot return to login or verification.
                landing.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(landing);
                SportsManager sportsManager = new SportsManager();
                // The UserIdResponseHandler on this lookup may overwrite the USER_ID saved above
                // when its answer arrives.
                sportsManager.getUserDetails(activity, phoneNumber, new UserIdResponseHandler(activity));

                String android_id = Settings.Secure.getString(AppUtils2.getAppContext(activity).getContentResolver(),
                        Settings.Secure.ANDROID_ID);

                DeviceInfo deviceInfo = new DeviceInfo(phoneNumber, android_id);
                // The child key contains the phone number, and setValue replaces the stored value,
                // so each number keeps one device entry that the latest login overwrites.
                databaseReference.child("User Device : " + phoneNumber).setValue(deviceInfo);

            } else {
                InfoDialogHelper.showColoredInfoDialog(activity, loginData.getResultHeader().getResponseMessage(), 2);
            }
        } catch (Exception e) {
            // Any exception on the success path, such as a missing nested field, is logged and
            // shown as a retry message; steps already completed stay in place.
            Log.e("VerifyResponseHandler", "Could not complete login", e);
            InfoDialogHelper.showColoredInfoDialog(activity, activity.getString(R.string.error_ocured_please_retry), 2);
        }
    }

    @Override
    public void onError(String errorMessage) {
        AppUtils2.hideLoading();
    }
}
