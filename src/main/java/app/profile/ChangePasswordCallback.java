/*
 * Handles the reply to a password change started from the settings dialog. Response code "0"
 * closes the dialog and shows a confirmation. It then signs in again with the stored phone number
 * and the new password, and hands the login reply to LoginSuccessCallback. Any other code, or a
 * transport failure, shows the wrong-password dialog instead.
 */
package app.profile;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.InfoDialogHelper;
import com.google.gson.Gson;

import listeners.ResponseCallback;
import api.models.StringResultResponse;
import app.network.callbacks.AccountPasswordActions;

public class ChangePasswordCallback implements ResponseCallback {
    public final SettingsFragment settingsFragment;
    public final String newPassword;

    public ChangePasswordCallback(SettingsFragment settingsFragment, String newPass) {
        this.settingsFragment = settingsFragment;
        newPassword = newPass;
    }

    @Override
    public void onSuccess(Object response, String endpoint) {
        {

            // The loading overlay is hidden for every reply. Response code "0" closes the
            // dialog and shows a success message; any other code shows an error message.
            AppUtils2.hideLoading();
            Gson gson = new Gson();
            // The toString() of the reply object is parsed as JSON into the result-header model.
            StringResultResponse changePasswordResponse = gson.fromJson(response.toString(), StringResultResponse.class);

            if (changePasswordResponse.getResultHeader().getResponseCode().equals("0")) {

                settingsFragment.resetPasswordDialog.dismiss();
                InfoDialogHelper.showColoredInfoDialog(settingsFragment.getActivity(), settingsFragment.getString(R.string.sucess_update_pass), 2);
                settingsFragment.phoneNumber.replaceFirst("962", "0");

                // sign in again with the new password
                String phoneNum = settingsFragment.phoneNumber.replaceFirst("962", "0");
                String password = newPassword;
                // The "SignIn" and "Telco" arguments go to the login action as they stand.
                new AccountPasswordActions().digitalUserLogin(settingsFragment.requireContext(), phoneNum, password, "SignIn", "Telco", new LoginSuccessCallback(settingsFragment));

            } else {
                InfoDialogHelper.showColoredInfoDialog(settingsFragment.getActivity(), settingsFragment.getString(R.string.wrong_password), 2);
            }
        }
    }

    @Override
    public void onFailure(String s) {

        // Unlike onSuccess, which always hides the overlay, this branch hides it only if it is
        // showing.
        if (AppUtils2.isLoadingShown())
            AppUtils2.hideLoading();
        InfoDialogHelper.showColoredInfoDialog(settingsFragment.getActivity(), settingsFragment.getString(R.string.wrong_password), 2);

    }
}
