/*
 * A dialog for editing a player's name and number. It reads the team id and player id from its
 * arguments and uses 0 for any that are missing. Save checks that both fields are filled, disables
 * itself and sends SportsManager.updatePlayer with the fields, both ids and the user id from
 * ImageUtils. On success a message is shown and the dialog closes. On error the button is enabled
 * again and a retry message is shown.
 */
package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.AppUtils;
import com.galnovo.umniah.utilities.ImageUtils;
import com.galnovo.umniah.utilities.InfoDialogHelper;

import listeners.ResponseCallback;

/**
 * Edits a team player's shirt name and number (arguments "param_team_id" and
 * "player_id_param"), opened from the team screen; save sends player/update and closes the
 * dialog when it succeeds.
 */
public class UpdatePlayerDialogFragment extends DialogFragment {

    public EditText nameInput, numberInput;
    public Button saveButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_update_player, container, false);
        // Gives 0 when there is no arguments bundle; Bundle.getInt also gives 0 when the key is
        // missing.
        final int teamId = getArguments() == null ? 0 : getArguments().getInt("param_team_id");
        final int playerId = getArguments() == null ? 0 : getArguments().getInt("player_id_param");
        nameInput = view.findViewById(R.id.ed_player_name);
        numberInput = view.findViewById(R.id.ed_player_number);
        saveButton = view.findViewById(R.id.btn_update_player);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must be filled; an empty one shows its error and nothing is sent.
                if (!AppUtils.validateNotEmpty(nameInput) | !AppUtils.validateNotEmpty(numberInput)) {
                    // The non-short-circuit | runs both checks, so when both fields are empty both
                    // of them show their errors at once.
                    return;
                }
                // Disabling the button stops a second tap from sending the update again while the
                // request is in flight. Only onError enables it again, because success closes the
                // dialog.
                saveButton.setEnabled(false);
                String name = nameInput.getText().toString();
                // The single name field fills several of updatePlayer's name arguments. The number
                // stays as typed, and each id is turned into a string by concatenation.
                new SportsManager().updatePlayer(getActivity(), name, name, name, "", name, numberInput.getText().toString(),
                        teamId + "", "" + ImageUtils.getUserId(getActivity()), playerId + "", new ResponseCallback() {
                            @Override
                            public void onSuccess(Object response, String message) {
                                // A reply that arrives after the dialog has closed stops here,
                                // because getString and dismiss need an attached fragment.
                                if (!isAdded()) return;
                                InfoDialogHelper.showInfoDialog(getActivity(), getString(R.string.update_sucess));
                                dismiss();
                            }

                            @Override
                            public void onError(String error) {
                                // The button is enabled again before the isAdded check, so a retry
                                // is still possible whenever the dialog is showing.
                                saveButton.setEnabled(true);
                                if (isAdded())
                                    InfoDialogHelper.showInfoDialog(getActivity(), getString(R.string.error_ocured_please_retry));
                            }
                        });
            }
        });
        return view;
    }
}
