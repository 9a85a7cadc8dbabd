/*
 * Lets the user type a phone number and send a team invitation. The team id comes from the
 * fragment arguments, falling back to 0 when there are none. A tap on send refuses an empty number
 * with a prompt; otherwise invite posts team_id, user_id and msisdn through ConnectionManager. The
 * reply reaches the inner ResponseCallback through ListCallback. That callback re-enables the
 * button and either confirms and dismisses the dialog, or shows a retry message.
 */
package team;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import app.network.callbacks.ListCallback;
import listeners.ResponseCallback;
import responses.ApiResponse;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.ConnectionManager;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.ImageUtils;
import com.galnovo.umniah.utilities.InfoDialogHelper;

import java.util.HashMap;

/**
 * Invites a player, by phone number, to the team given as int argument "param_team_id". The
 * invitation then shows in that user's invitations list, where it is accepted or rejected.
 */
public class InviteDialog extends DialogFragment {
    public int teamId;
    public EditText phoneInput;
    public Button sendButton;

    public InviteDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_invite_player, container, false);
        // With no arguments the team id is 0, and the request then sends "0" as team_id.
        teamId = getArguments() == null ? 0 : getArguments().getInt("param_team_id");
        phoneInput = view.findViewById(R.id.ed_invite_phone);
        sendButton = view.findViewById(R.id.btn_send_invite);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so input of only spaces counts as empty and gets the prompt instead of
                // being sent.
                String phone = phoneInput.getText().toString().trim();
                if (phone.isEmpty()) {
                    InfoDialogHelper.showInfoDialog(getActivity(), getString(R.string.please_enter_number));
                    return;
                }
                invite(phone);
            }
        });
        return view;
    }

    public void invite(String phone) {
        // Disabled until the reply, so one tap sends one invitation.
        sendButton.setEnabled(false);
        HashMap<String, String> params = new HashMap<>();
        // The parameter map holds strings, so ints are turned into text by concatenating with "";
        // team 12 becomes "12".
        params.put("team_id", teamId + "");
        params.put("user_id", ImageUtils.getUserId(getActivity()) + "");
        params.put("msisdn", phone);
        new ConnectionManager().post(requireActivity(), "https://api.example/v1/team/invite", params,
                new ListCallback(new SportsManager(), new ResponseCallback() {
                    @Override
                    public void onSuccess(Object data, String message) {
                        // Re-enabled before the outcome is checked, so a refused invitation can be
                        // retried from the same dialog.
                        sendButton.setEnabled(true);
                        // A reply can arrive normally yet report failure, so success is read from
                        // the response flag rather than from onSuccess being called.
                        if (((ApiResponse) data).isSuccess()) {
                            InfoDialogHelper.showInfoDialog(getActivity(), getString(R.string.invite_sent));
                            dismiss();
                        } else {
                            InfoDialogHelper.showInfoDialog(getActivity(), getString(R.string.error_ocured_please_retry));
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // A failed call shows the same retry message as a refused invitation and
                        // also frees the button.
                        sendButton.setEnabled(true);
                        InfoDialogHelper.showInfoDialog(getActivity(), getString(R.string.error_ocured_please_retry));
                    }
                }));
    }
}
