/*
 * Shows the terms page in a WebView with JavaScript enabled. When the host is the landing
 * activity, it also tells that activity which title to show. The page load starts whatever the
 * connectivity, and with no network an info dialog is shown as well.
 */
package app.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.InfoDialogHelper;

public class TermsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_terms, container, false);

        // The instanceof check lets the fragment run in other host activities without a cast
        // error.
        if (getActivity() instanceof LandingActivity) {
            ((LandingActivity) getActivity()).onFragmentOpenedListener(
                    getString(R.string.terms_condtions));
        }

        WebView browser = (WebView) view.findViewById(R.id.help_webview);
        browser.getSettings().setJavaScriptEnabled(true);


        browser.loadUrl("https://www.telco.example/privacy/policy.htm");

        if (!AppUtils2.isNetworkAvailable(getContext()))
            InfoDialogHelper.showInfoDialog(getContext(), getString(R.string.internet_no_connect));


        return view;
    }
}
