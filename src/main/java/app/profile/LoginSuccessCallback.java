/*
 * Stores the keys returned by the sign-in that follows a password change. On response code "0" it
 * copies the user's encryption IV, encryption key and registration key into a RegistrationConfig
 * saved under "authKeys". It also saves the whole reply under "login_channel".
 */
package app.profile;

import com.galnovo.umniah.utilities.AppUtils2;
import com.google.gson.Gson;

import listeners.ResponseCallback;
import api.models.ApiEnvelope;
import api.models.RegistrationConfig;
import storage.StorageHelper;

public class LoginSuccessCallback implements ResponseCallback {
    public final SettingsFragment settingsFragment;

    public LoginSuccessCallback(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onSuccess(Object response, String endpoint) {

        Gson gson = new Gson();
        ApiEnvelope logineEnvelope = gson.fromJson(response.toString(), ApiEnvelope.class);
        // If a field is missing from the reply, the exception is caught and ignored, so nothing is
        // saved and no message appears.
        try {
            if (logineEnvelope.getResultHeader().getResponseCode().equals("0")) {
                RegistrationConfig formEncData = new RegistrationConfig();
                formEncData.setEncryptionIv(logineEnvelope.getResult().getAuthorizationDetails().getUserEncriptionIV());
                formEncData.setEncryptionKey(logineEnvelope.getResult().getAuthorizationDetails().getUserEncriptionKey());
                formEncData.setRegistrationKey(logineEnvelope.getResult().getAuthorizationDetails().getUserRegistrationKey());
                StorageHelper.save(settingsFragment.requireContext(), "authKeys", formEncData);
                AppUtils2.saveObject(settingsFragment.requireContext(), "login_channel", logineEnvelope);

            }
        } catch (Exception e) {
        }
    }

    /**
     * A failed sign-in leaves the stored keys unchanged.
     */
    @Override
    public void onFailure(String s) {


    }
}
