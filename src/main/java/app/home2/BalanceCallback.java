/*
 * Turns a successful balance reply into one extra dashboard row and appends it to the results
 * list. When DashboardCallback is given the same list, both callbacks feed one adapter's data
 * whichever reply arrives first. On error it only closes the progress dialog, and only if one is
 * showing.
 */
package app.home2;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.bottomNav.UserProfileFragment;
import com.galnovo.umniah.models.DashBoardModel;
import com.galnovo.umniah.utilities.AppUtils2;

import java.util.List;

import listeners.ResponseCallback;
import api.models.ResultWrapper;

/**
 * Adds one dashboard row for the outstanding balance, in JD, to the shared results list, and
 * refreshes the list when DashboardCallback has already shown it. It does not touch the progress
 * bar.
 */
public class BalanceCallback implements ResponseCallback {

    public final UserProfileFragment profileFragment;
    public final List results;

    public BalanceCallback(UserProfileFragment profileFragment, List results) {
        this.profileFragment = profileFragment;
        this.results = results;
    }

    @Override
    public void onSuccess(Object response, String url) {
        // Any exception here is caught and ignored, so no row is added; this covers a reply of
        // another type, a null header and a null balance value.
        try {
            ResultWrapper balanceResponse = (ResultWrapper) response;
            if (balanceResponse != null) {
                if (balanceResponse.getResultHeader().getResponseCode().equals("0")) {
                    DashBoardModel.Result balanceModel = new DashBoardModel.Result();
                    balanceModel.setDisplayFlag("A");
                    balanceModel.setProductNameEnglish(profileFragment.getString(R.string.Out_Balance));
                    balanceModel.setProductNameArabic(profileFragment.getString(R.string.Out_Balance));
                    balanceModel.setHasPercentage("N");
                    balanceModel.setUnit("JD");
                    balanceModel.setRemaining(balanceResponse.getResult().getOsb().toString());
                    results.add(balanceModel);
                    // If DashboardCallback has not set an adapter yet, the row just waits in the
                    // list and is included when that adapter is built from it.
                    if (profileFragment.dashBoardRecyclerView.getAdapter() != null)
                        profileFragment.dashBoardRecyclerView.getAdapter().notifyDataSetChanged();

                }
            }

        } catch (Exception e) {

        }
    }

    @Override
    public void onError(String message) {
        if (AppUtils2.isProgressDialogShowing()) {
            AppUtils2.hideProgressDialog();
        }
    }

}
