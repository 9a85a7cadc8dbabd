/*
 * Shows the referral screen with three buttons wired to one click handler. The refer button, when
 * a network is available, shows a loading indicator and sends a referral-code request whose reply
 * goes to a ReferralShareListener, which calls shareReferralCode to open a share chooser. The
 * balance and redeem buttons ask the hosting LandingActivity to swap in the matching fragment.
 */
package referral.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.network.callbacks.ReferralModelCallback;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.refer.BalanceFragment;
import com.galnovo.umniah.fragments.refer.RedeemFragment;
import com.galnovo.umniah.managers.ConnectionManager;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.InfoDialogHelper;

import java.util.HashMap;


/**
 * Referral Screen Fragment.
 */
public class ReferralFragment extends Fragment implements View.OnClickListener {

    public static final int requestCode = 0;

    public Button referButton, balanceButton, redeemButton;

    public ReferralFragment() {
        // Required empty public constructor
    }

    /*==================================================================================================================================
     ===========================================================FRAGMENT=================================================================
     ================================================================================================================================*/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_referral, container, false);

        // Only a LandingActivity host is passed the referral string.
        if (getActivity() instanceof LandingActivity) {
            ((LandingActivity) getActivity()).onFragmentOpenedListener(getString(R.string.referral));
        }
        // The layout must contain all three ids; a missing one leaves its field null and the
        // setOnClickListener call below throws.
        referButton = (Button) view.findViewById(R.id.btn_refer_friend);
        balanceButton = (Button) view.findViewById(R.id.btn_balance);
        redeemButton = (Button) view.findViewById(R.id.btn_redeem);
        referButton.setOnClickListener(this);
        balanceButton.setOnClickListener(this);
        redeemButton.setOnClickListener(this);

        return view;
    }

    /*==================================================================================================================================
     =========================================================ONCLICK UTILITY============================================================
     ================================================================================================================================*/

    @Override
    public void onClick(View v) {

        // Clicks from views with any other id do nothing.
        switch (v.getId()) {

            case R.id.btn_refer_friend:

                // When there is no network, the no-internet dialog is shown and no request is sent.
                if (AppUtils2.isNetworkAvailable(getActivity())) {

                    requestReferralCode();
                } else {

                    InfoDialogHelper.showInfoDialog(getActivity(), getString(R.string.no_internet_connection));
                }
                break;

            // This cast requires a LandingActivity host; "F_balance" is the tag given to
            // replaceFragment.
            case R.id.btn_balance:

                // Redirect to balance page.
                ((LandingActivity) getActivity()).replaceFragment(new BalanceFragment(), "F_balance", true);
                break;

            // Same host requirement as the balance case, with the tag "F_redeem".
            case R.id.btn_redeem:

                // Redirect to redeem page.
                ((LandingActivity) getActivity()).replaceFragment(new RedeemFragment(), "F_redeem", true);
                break;
        }
    }

    /**
     * Requests the Referral code from the API; the response listener shares it.
     *
     */
    private void requestReferralCode() {

        // The listener hides this loading indicator on both success and failure.
        AppUtils2.showLoading(getContext(), getActivity());
        SportsManager manager = new SportsManager();
        FragmentActivity activity = getActivity();
        // The listener keeps this fragment so it can call shareReferralCode once the code arrives.
        ReferralShareListener listener = new ReferralShareListener(this);
        // Request parameters: a fixed English language code and version tag, the billing number
        // from AppUtils2, and an is_secure flag of "yes".
        HashMap map = new HashMap();
        map.put("LANGUAGE", "en");
        map.put("BILLING_NUMBER", AppUtils2.getBillingNumber());
        map.put("VERSION", "android_75");
        map.put("is_secure", "yes");
        // The reply is routed through ReferralModelCallback, which receives both the manager and
        // the listener.
        new ConnectionManager()
                .sendRequest(activity, "https://appsgw.example/points/RequestReferralCode", map, new ReferralModelCallback(manager, listener));
    }

    /**
     * Launches Referral share intent and displays available options.
     *  @param code : Referral code that will be shared.
     *
     */
    void shareReferralCode(String code) {

        // Package-private so the listener in the same package can call it. String.replace swaps
        // every "XXXXX" in the share_msg text for the code, so code must not be null.
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_msg).replace("XXXXX", code));
        shareIntent.setType("text/plain");
        // The chooser, here with an empty title, lets the user pick among apps that accept
        // plain-text sends.
        startActivity(Intent.createChooser(shareIntent, ""));
    }
}
