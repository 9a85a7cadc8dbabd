/*
 * Shows a balance screen with an amount field and two buttons, and checks the typed amount before
 * offering a cash-out confirmation. onCreateView binds the views, tells a hosting LandingActivity
 * the screen's title, wires both buttons to this fragment's onClick and loads the user profile
 * when the network is up. onClick sends each button through validateAmount, which shows an info
 * dialog when a check fails; only the cash-out path goes on to build a Yes/No dialog. That dialog
 * is kept in the static InfoDialogHelper.infoDialog field, so it shares that slot with any other
 * code that writes it.
 */
package com.galnovo.umniah.fragments.refer;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.DismissingNegativeClickListener;
import com.galnovo.umniah.utilities.DismissingPositiveClickListener;
import com.galnovo.umniah.utilities.InfoDialogHelper;

public class BalanceFragment extends Fragment implements View.OnClickListener {

    public static final int DEFAULT_ACTION = 0;
    @BindView(R.id.btn_umnicoin)
    public Button btnUmnicoin;
    @BindView(R.id.btn_cash_out)
    public Button btnCashOut;

    @BindView(R.id.tv_balance)
    public TextView tvBalance;

    @BindView(R.id.edt_amount)
    public EditText edtAmount;

    public BalanceFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_balance, container, false);
        // ButterKnife.bind runs BalanceFragment_ViewBinding, which fills the @BindView fields; it
        // must come before the buttons are used below, or btnCashOut and btnUmnicoin are still
        // null.
        ButterKnife.bind(this, view);
        // Only a LandingActivity host is told the title; under any other activity this step is
        // skipped.
        if (getActivity() instanceof LandingActivity) {
            ((LandingActivity) getActivity()).onFragmentOpenedListener(getString(R.string.balance));
        }
        // The generated binding wires no clicks for this class, so both buttons are routed to
        // onClick here.
        btnCashOut.setOnClickListener(this);
        btnUmnicoin.setOnClickListener(this);
        // When there is no network, the profile is not loaded and the no-connection dialog is shown
        // instead.
        if (!AppUtils2.isNetworkAvailable(getContext())) {
            InfoDialogHelper.showInfoDialog(getActivity(),
                    getString(R.string.no_internet_connection));

        } else {
            AppUtils2.loadUserProfile(getContext(), getActivity());
        }


        return view;
    }

    /**
     * Returns true only when the typed amount passes every check; otherwise it shows the chosen
     * message in an info dialog and returns false. canntUse picks the rule set: the zero check
     * applies only when it is 2, which the Umnicoin button passes, while cash-out passes 1.
     */
    public final boolean validateAmount(int canntUse) {
        int isValid = 0;
        String msg = "";
        // The checks run in order and the first match chooses the message. Text that is not an
        // integer makes Integer.valueOf throw NumberFormatException, which this method does not
        // catch.
        if (edtAmount.getText().toString().isEmpty()) {
            msg = getString(R.string.pls_enter_amount);
        } else if (Integer.valueOf(edtAmount.getText().toString()) > 0) {
            msg = getString(R.string.max_amount_msg);
        } else if (canntUse == 2 && Integer.valueOf(edtAmount.getText().toString()) == 0) {
            msg = getString(R.string.min_amount_msg);
        } else {
            isValid = 1;
        }
        // isValid works as a flag: 0 means a message was chosen and is shown here, 1 means all
        // checks passed.
        if (isValid == 0) InfoDialogHelper.showInfoDialog(getActivity(), msg);
        return isValid != 0;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cash_out:

                // A failed check has already shown its own dialog, so the click simply ends.
                if(!validateAmount(1)) return;
                FragmentActivity activity = getActivity();
                String message = getString(R.string.cash_out_message);
                // Wrapped below in DismissingPositiveClickListener and attached to the Yes view of
                // the custom layout; the network is checked again when it runs.
                DialogInterface.OnClickListener yesListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The network is checked again when Yes is pressed rather than reusing the
                        // earlier result.
                        if (AppUtils2.isNetworkAvailable(getContext())) {
                            AppUtils2.loadUserProfile(getContext(), getActivity());
                            Integer.parseInt(edtAmount.getText().toString());
                        }
                    }
                };
                // Wrapped in DismissingNegativeClickListener for the No view; its own body does
                // nothing.
                DialogInterface.OnClickListener noListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                };
                try {
                    // The dialog uses the new_alert_info_2 layout instead of the builder's title
                    // and buttons, so Yes and No are plain TextViews given click listeners by
                    // hand.
                    View dialogView = LayoutInflater.from(activity).inflate(R.layout.new_alert_info_2, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyCustomThemeDialog);
                    builder.setView(dialogView);
                    TextView tvTitle = dialogView.findViewById(R.id.alertDesriptionTitle);
                    TextView btnYes = dialogView.findViewById(R.id.btn_yes);
                    TextView btnNo = dialogView.findViewById(R.id.btn_no);
                    tvTitle.setText(message);
                    // Stored in the shared InfoDialogHelper.infoDialog field, which the Dismissing*
                    // listeners dismiss, replacing whatever dialog that field held before.
                    InfoDialogHelper.infoDialog = builder.create();
                    // Not cancelable, so a back press or a tap outside does not close it.
                    InfoDialogHelper.infoDialog.setCancelable(false);
                    btnYes.setOnClickListener(new DismissingPositiveClickListener(yesListener));
                    btnNo.setOnClickListener(new DismissingNegativeClickListener(noListener));
                    if (InfoDialogHelper.infoDialog.isShowing()) {
                        InfoDialogHelper.infoDialog.dismiss();
                    }
                    InfoDialogHelper.infoDialog.show();
                } catch (Exception e) {
                    // The dialog is simply not shown on failure.
                }
                break;
            // The Umnicoin button only runs the check with rule set 2; a passing amount leads to
            // no further action here.
            case R.id.btn_umnicoin:

                validateAmount(2);

                break;
        }
    }
}
