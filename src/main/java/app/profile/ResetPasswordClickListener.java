/*
 * Validates the reset-password dialog and starts the password change. It reads the three fields
 * straight from the dialog and requires all of them to be non-empty, the new and confirm values to
 * match, and the new value to pass the strength pattern. Each failed check shows its own message
 * and stops there. When all checks pass it shows the loading overlay, stores the phone number in
 * the fragment with a country-code prefix, and sends the change with ChangePasswordCallback, which
 * later reads that phone number.
 */
package app.profile;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.InfoDialogHelper;

import app.network.callbacks.AccountPasswordActions;

public class ResetPasswordClickListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    public ResetPasswordClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onClick(View v) {
        // TextUtils.isEmpty is false for " ", so a field that holds only spaces passes this check.
        if (!TextUtils.isEmpty(((EditText) settingsFragment.resetPasswordDialog.findViewById(R.id.editext_old_pass)).getText().toString()) &&
                !TextUtils.isEmpty(((EditText) settingsFragment.resetPasswordDialog.findViewById(R.id.editext_new_pass)).getText().toString()) &&
                !TextUtils.isEmpty(((EditText) settingsFragment.resetPasswordDialog.findViewById(R.id.editext_confirm_pass)).getText().toString())) {

            // The comparison is exact and case-sensitive, so "Abc!" and "abc!" do not match.
            if (((EditText) settingsFragment.resetPasswordDialog.findViewById(R.id.editext_new_pass)).getText().toString().equals(((EditText) settingsFragment.resetPasswordDialog.findViewById(R.id.editext_confirm_pass)).getText().toString())) {

                String oldPass = ((EditText) settingsFragment.resetPasswordDialog.findViewById(R.id.editext_old_pass)).getText().toString();
                String newPass = ((EditText) settingsFragment.resetPasswordDialog.findViewById(R.id.editext_new_pass)).getText().toString();

                // the new password needs lower and upper case letters, a symbol and at least 8 characters
                boolean isValid;
                if (TextUtils.isEmpty(oldPass)) {
                    AppUtils2.showMessage(settingsFragment.requireActivity(), settingsFragment.requireActivity().getString(R.string.Password_old));
                    isValid = false;
                } else if (newPass.matches("^(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%^&+=!]).{8,}$")) {
                    isValid = true;
                } else {
                    AppUtils2.showMessage(settingsFragment.requireActivity(), settingsFragment.requireActivity().getString(R.string.invalid_password));
                    isValid = false;
                }

                if (isValid) {
                    AppUtils2.showLoading(settingsFragment.getActivity(), settingsFragment.getActivity());
                    // The phone number is read fresh on each attempt and kept in the fragment,
                    // where ChangePasswordCallback reads it for the sign-in that follows.
                    settingsFragment.phoneNumber = settingsFragment.getActivity().getSharedPreferences("faisaly", Context.MODE_PRIVATE).getString("phone", "no phone");
                    // replaceFirst() swaps only the leading "078" prefix. For example, "0781234567"
                    // becomes "962781234567". A missing phone stays "no phone".
                    if (settingsFragment.phoneNumber.startsWith("078"))
                        settingsFragment.phoneNumber = settingsFragment.phoneNumber.replaceFirst("078", "96278");
                    try {
                        // The new password is also given to the callback so the sign-in that
                        // follows can use it.
                        new AccountPasswordActions().changePassword(settingsFragment.getContext(), oldPass, newPass, new ChangePasswordCallback(settingsFragment, newPass));
                    } catch (Exception e) {
                    }


                }
            } else {
                // confirm password not match
                InfoDialogHelper.showColoredInfoDialog(settingsFragment.getActivity(), settingsFragment.getString(R.string.confirm_pass), 2);
            }
        } else {
            // user didn't fill corect data
            InfoDialogHelper.showColoredInfoDialog(settingsFragment.getActivity(), settingsFragment.getString(R.string.please_fill_correct_data), 2);

        }
    }
}
