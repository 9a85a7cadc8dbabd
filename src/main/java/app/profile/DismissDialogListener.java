/*
 * Closes the settings fragment's reset-password dialog when its close control is tapped. The field
 * is read at click time, so the dialog that is current at that moment is the one dismissed.
 */
package app.profile;

import android.view.View;

public class DismissDialogListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    public DismissDialogListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onClick(View v) {
        settingsFragment.resetPasswordDialog.dismiss();
    }
}
