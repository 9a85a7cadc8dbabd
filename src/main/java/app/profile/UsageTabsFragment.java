/*
 * Hosts the usage screen as a tabbed pager with one page, an ActiveBundlesFragment titled with the
 * my-usage string. The pager gets its adapter before the tab layout is linked to it, so the tabs
 * are built from the adapter's titles. After linking, each tab view gets side margins.
 */
package app.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.home.TabsPagerAdapter;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.InfoDialogHelper;
import com.google.android.material.tabs.TabLayout;

public class UsageTabsFragment extends Fragment {


    public ViewPager viewPager;
    public TabLayout tabLayout;

    public UsageTabsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_subscriptions, container, false);

        if (getActivity() instanceof LandingActivity) {
            ((LandingActivity) getActivity()).onFragmentOpenedListener(getString(R.string.usage));
        }
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);

        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        TabsPagerAdapter adapter = new TabsPagerAdapter(getChildFragmentManager());

        ActiveBundlesFragment activeBundlesFragment = new ActiveBundlesFragment();
        String title = getString(R.string.my_usage);
        // fragments and titles are parallel lists, so each fragment and its title must be added at
        // the same index.
        adapter.fragments.add(activeBundlesFragment);
        adapter.titles.add(title);

        viewPager.setAdapter(adapter);

        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        tabLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        viewPager.setCurrentItem(1);


        viewPager.setOffscreenPageLimit(2);
        // This must come after setAdapter, because the tabs are created from the adapter's page
        // titles when this call runs.
        tabLayout.setupWithViewPager(viewPager);
        // tab margins
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
            // setMargins takes pixels, so the value 15 is not scaled for screen density.
            p.setMargins(15, 0, 15, 0);
            tabView.requestLayout();
        }
        if (!AppUtils2.isNetworkAvailable(getContext()))
            InfoDialogHelper.showInfoDialog(getContext(), getString(R.string.internet_no_connect));

        return view;
    }


}
