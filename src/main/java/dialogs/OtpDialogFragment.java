/*
 * A dialog for the sign-up code that reads the phone number from its arguments and takes the code
 * from the SMS. The verify button sends the number and code through SportsManager.verifyProfile
 * while the loader is shown. When the reply's success flag is true, the login screen starts with
 * the number and the host activity finishes. A false flag or an error shows a coloured message and
 * leaves the dialog open. The resend button goes to MatchActionClickListener, and ResendCallback
 * handles a resend reply in the same way, by hiding the loader and then telling the user the
 * outcome.
 */
package dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.galnovo.umniah.activities.LoginActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.tournaments.MatchActionClickListener;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.InfoDialogHelper;

import listeners.ResponseCallback;
import profile.ProfileVerificationResponse;

/**
 * The sign-up code dialog (argument "phone"): the code from the SMS is checked with
 * profile_verification; a right code opens the login screen with the number, a wrong one asks
 * again. Resend asks create_profile for a new SMS (MatchActionClickListener).
 */
public class OtpDialogFragment extends DialogFragment {

    /**
     * Stays null when the dialog has no arguments, and then the verification is sent with a null
     * number.
     */
    public String phoneNumber;
    public EditText codeInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_otp, container, false);
        phoneNumber = getArguments() == null ? null : getArguments().getString("phone");
        codeInput = view.findViewById(R.id.otp_code);
        view.findViewById(R.id.otp_resend).setOnClickListener(new MatchActionClickListener(this, 1));
        view.findViewById(R.id.otp_verify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = codeInput.getText().toString();
                // An empty code stops here, so no loader is shown and no request is sent.
                if (code.length() == 0) {
                    InfoDialogHelper.showInfoDialog(getActivity(), getString(R.string.enter_verify_code));
                    return;
                }
                // Both callbacks hide this loader before they do anything else, so it goes away
                // whether the reply succeeds or fails.
                AppUtils2.showLoader(getActivity(), getActivity());
                new SportsManager().verifyProfile(getActivity(), phoneNumber, code, new ResponseCallback() {
                    @Override
                    public void onSuccess(Object response, String message) {
                        AppUtils2.hideLoader();
                        // The host may be gone by the time the reply arrives. The loader is
                        // already hidden at this point, but the message and the screen change both
                        // need the activity.
                        if (getActivity() == null) {
                            return;
                        }
                        if (((ProfileVerificationResponse) response).isSuccess()) {
                            // The number goes to the login screen as the "phone" extra. Finishing
                            // the host activity removes the sign-up screen from the back stack.
                            startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("phone", phoneNumber));
                            getActivity().finish();
                        } else {
                            // A wrong code uses the same coloured dialog type, 2, as a failed
                            // request does, and the user can type the code again.
                            InfoDialogHelper.showColoredInfoDialog(getActivity(), getString(R.string.excusme_enter_correct_code), 2);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        AppUtils2.hideLoader();
                        InfoDialogHelper.showColoredInfoDialog(getActivity(), getString(R.string.some_thing_wrong), 2);
                    }
                });
            }
        });
        return view;
    }

    /**
     * The reply to a resend: the loader goes, and the user is told a new SMS is on its way.
     */
    public static class ResendCallback implements ResponseCallback {

        /**
         * The dialog whose activity and string resources the reply messages use.
         */
        public final OtpDialogFragment dialog;

        public ResendCallback(OtpDialogFragment dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onSuccess(Object response, String message) {
            // The loader is hidden first in both branches, so it never stays on screen after a
            // resend reply.
            AppUtils2.hideLoader();
            InfoDialogHelper.showInfoDialog(dialog.getActivity(), dialog.getString(R.string.new_sms));
        }

        @Override
        public void onError(String error) {
            AppUtils2.hideLoader();
            InfoDialogHelper.showColoredInfoDialog(dialog.getActivity(), dialog.getString(R.string.some_thing_wrong), 2);
        }
    }
}
