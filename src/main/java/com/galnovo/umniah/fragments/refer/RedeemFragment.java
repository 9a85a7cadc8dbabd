/*
 * Lets the user enter a referral code, send it to a remote validation endpoint and see the result
 * in an info dialog. onCreateView binds the views and tells a hosting LandingActivity the screen's
 * title; redeemClicked, reached through RedeemFragment_ViewBinding, checks the field, checks the
 * network and posts the request. The reply comes back through ReferralListCallback into an inline
 * ResponseCallback, which stores it in referralResponse and picks a message from its error code
 * and description.
 */
package com.galnovo.umniah.fragments.refer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.models.referral.ReferralModel;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.InfoDialogHelper;

import java.util.HashMap;

import listeners.ResponseCallback;

import app.util.AppUtils;

import app.network.callbacks.ReferralListCallback;

public class RedeemFragment extends Fragment {

    /**
     * Holds the latest reply from the validation request; it stays null until onSuccess runs.
     */
    public ReferralModel referralResponse;
    @BindView(R.id.btn_redeem)
    public Button btnRedeem;

    @BindView(R.id.edt_code)
    public EditText edtCode;
    public RedeemFragment() {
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
        View view = inflater.inflate(R.layout.fragment_redeem, container, false);
        ButterKnife.bind(this, view);
        if (getActivity() instanceof LandingActivity) {
            ((LandingActivity) getActivity()).onFragmentOpenedListener(getString(R.string.redeem));
        }

        return view;
    }


    @OnClick(R.id.btn_redeem)
    public void redeemClicked() {
        // An empty code is the only input rule; it sets the message and keeps the request below
        // from being sent.
        boolean inputsValid = true;

        String msg = "";
        if (edtCode.getText().toString().isEmpty()){
            inputsValid = false;
            msg = getString(R.string.empty_code);

        }
        if (!inputsValid) {
            InfoDialogHelper.showInfoDialog(getActivity(), msg);
        }

        if (inputsValid) {
            // When there is no network, no request is sent and the no-connection dialog is shown.
            if (!AppUtils2.isNetworkAvailable(getContext())) {
                InfoDialogHelper.showInfoDialog(getActivity(),
                        getString(R.string.no_internet_connection));

            } else {
                AppUtils2.loadUserProfile(getContext(), getActivity());
               SportsManager sportsManager = new SportsManager();
                FragmentActivity activity = getActivity();
                String code = edtCode.getText().toString();
                // Both outcomes close the loading indicator if one is showing; onError shows
                // nothing else to the user.
                ResponseCallback callback = new ResponseCallback() {
                    @Override
                    public void onSuccess(Object response, String message) {
                        if (AppUtils2.isLoadingShowing()) {
                            AppUtils2.dismissLoading();
                        }
                        // A reply that arrives after the screen was left has nowhere to show.
                        if (!isAdded()) return;
                         // The cast assumes ReferralListCallback hands over a ReferralModel; any
                         // other object type throws ClassCastException here.
                         referralResponse = (ReferralModel) response;
                        // An error code of "0" means success, and the field is then set to the
                        // code returned in the reply. Other replies are matched by exact
                        // description, then case-insensitively for "Already Got Promotion", and
                        // anything unmatched shows the server's description text as it arrives.
                        if (referralResponse.getErrorCode().equals("0")) {
                            edtCode.setText(referralResponse.getReferralCode());
                            InfoDialogHelper.showInfoDialog(getActivity(),
                                    getString(R.string.success_action));

                        } else if (referralResponse.getErrorDesc().equals("Invalid Code Or Subscriber")) {
                            InfoDialogHelper.showInfoDialog(getActivity(),
                                    getString(R.string.enter_correct_code));

                        }else if (referralResponse.getErrorDesc().equalsIgnoreCase("Already Got Promotion")){
                            InfoDialogHelper.showInfoDialog(getActivity(),
                                    getString(R.string.code_used));

                        } else {
                            InfoDialogHelper.showInfoDialog(getActivity(),
                                    referralResponse.getErrorDesc());
                        }

                    }

                    @Override
                    public void onError(String error) {
                        if (AppUtils2.isLoadingShowing()) {
                            AppUtils2.dismissLoading();
                        }
                    }
                };
                // The map starts with language, billing number and app version;
                // putTwoAndCreateConnection adds CODE and is_secure and returns the object whose
                // sendRequest posts the map to the endpoint.
                HashMap params = AppUtils.mapOfPair("LANGUAGE", "ar");
                params.put("BILLING_NUMBER", AppUtils2.getBillingNumber());
                params.put("VERSION", "android_75");
                AppUtils.putTwoAndCreateConnection(params, "CODE", code, "is_secure", "yes")
                        .sendRequest(activity, "https://gateway.operator.example/points/ValidateReferralCode", params,
                                new ReferralListCallback(sportsManager, callback));
            }

        }
    }
}
