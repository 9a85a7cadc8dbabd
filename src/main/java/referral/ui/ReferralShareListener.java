/*
 * Handles the referral-code reply: both outcomes hide the loading indicator if it is showing, and
 * a success either shares the code through the fragment or shows the error text.
 */
package referral.ui;

import listeners.ResponseCallback;

import com.galnovo.umniah.models.referral.ReferralModel;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.InfoDialogHelper;

/**
 * Response listener for Referral Sharing.
 */
public class ReferralShareListener implements ResponseCallback {
    public final ReferralFragment fragment;
    public ReferralShareListener(ReferralFragment referralFragment) {
        fragment = referralFragment;
    }

    @Override
    public void onSuccess(Object response, String message) {
        if (AppUtils2.isLoadingShown())
            AppUtils2.hideLoading();
        ReferralModel referralModel = (ReferralModel) response;
        // Once the loader is hidden, nothing more is done if the fragment has left its activity.
        if (!fragment.isAdded())
            return;
        // Error code "0" means the code can be shared; any other code shows getErrorDesc in a
        // dialog.
        if (referralModel.getErrorCode().equals("0")) {
            fragment.shareReferralCode(referralModel.getReferralCode());
        } else
            InfoDialogHelper.showInfoDialog(fragment.getActivity(), referralModel.getErrorDesc());
    }

    @Override
    public void onFailure(String error) {
        if (AppUtils2.isLoadingShown())
            AppUtils2.hideLoading();
    }
}
