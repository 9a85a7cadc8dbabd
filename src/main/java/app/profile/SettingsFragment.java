/*
 * Builds the settings screen, which has a reset-password row and a notification switch, both
 * driven by stored preferences. The row is hidden when no phone number is stored. Tapping the row
 * builds a fresh dialog whose close and validate buttons are handled by DismissDialogListener and
 * ResetPasswordClickListener. These helper classes share state through the public fields below:
 * the open dialog and the phone number used by the password change.
 */
package app.profile;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;

public class SettingsFragment extends Fragment {


    /**
     * This is replaced on each tap of the row, and the listeners act on whichever dialog is
     * current.
     */
    public Dialog resetPasswordDialog;
    public Switch notificationSwitch;
    /**
     * ResetPasswordClickListener sets this before the change request, and ChangePasswordCallback
     * reads it for the sign-in that follows.
     */
    public String phoneNumber;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        RelativeLayout resetPassword = view.findViewById(R.id.reset_password);
        resetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showResetPasswordDialog();

            }
        });


        if (getActivity() instanceof LandingActivity) {
            ((LandingActivity) getActivity()).onFragmentOpenedListener(
                    getString(R.string.settings));
        }
        notificationSwitch = (Switch) view.findViewById(R.id.switch_notification);

        // With an empty default, the user counts as logged in only when a non-empty phone number
        // is stored.
        boolean isUserLoggedIn = getActivity().getSharedPreferences("faisaly", Context.MODE_PRIVATE)
                .getString("phone", "").length() > 0;

        if (!isUserLoggedIn) {
            view.findViewById(R.id.reset_password).setVisibility(View.GONE);
        }

        // The default is true, so the switch starts on until the user turns it off.
        boolean enableNotific = getActivity().getSharedPreferences("faisaly", Context.MODE_PRIVATE).getBoolean("enableNotification", true);

        if (enableNotific) {
            // user preference from shared preferences to set the buttons
            notificationSwitch.setChecked(true);
        }
        // The listener is attached after setChecked so that setting the starting state does not
        // fire it and restart the service.
        notificationSwitch.setOnCheckedChangeListener(new NotificationToggleListener(this));
        return view;
    }


    private void showResetPasswordDialog() {
        resetPasswordDialog = new Dialog(getActivity());

        resetPasswordDialog.setContentView(R.layout.reset_password);
        resetPasswordDialog.findViewById(R.id.manage_account_close).setOnClickListener(new DismissDialogListener(this));

        resetPasswordDialog.findViewById(R.id.button_validate).setOnClickListener(new ResetPasswordClickListener(this));

        resetPasswordDialog.show();


    }


}
