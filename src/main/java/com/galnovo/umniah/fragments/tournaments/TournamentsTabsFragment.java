/*
 * Builds the two-tab tournaments screen: a team page and an invitations page in a RtlViewPager
 * under a TabLayout. onCreate asks for the user's team role when online, and RoleResponseCallback
 * hides the loader on reply. onCreateView rebuilds the title and page lists and attaches them
 * through TitledFragmentPagerAdapter. It then restyles the tab labels and spacing, warns when
 * offline and reports the opened screen to LandingActivity.
 */
package com.galnovo.umniah.fragments.tournaments;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.home.TitledFragmentPagerAdapter;
import team.InvitationsFragment;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.ImageUtils;
import com.galnovo.umniah.utilities.InfoDialogHelper;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import klogi.com.RtlViewPager;

public class TournamentsTabsFragment extends Fragment {

    public TabLayout tabLayout;
    public ViewPager viewPager;

    public static final int defaultTab = 0;

    public TournamentsTabsFragment() {
        // Required empty public constructor
    }

    /**
     * Rebuilt on each onCreateView; both lists are cleared first so a recreated view does not
     * append a second set of pages to the fields kept on the fragment.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sends the role request only when the network is available; in the other case
        // onCreateView shows the offline dialog.
        if(AppUtils2.isNetworkAvailable(getActivity())) {
            SportsManager manager = new SportsManager();
            manager.getTeamRole(requireActivity(), ImageUtils.getSportsId(getActivity()), new RoleResponseCallback(this));
        }
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("ARG_PARAM1");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.umniah_tournament_two, container, false);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tournamentTabs);
        viewPager = (RtlViewPager) rootView.findViewById(R.id.tournamentsPager);

        titles.clear();
        fragments.clear();
        titles.add(getString(R.string.my_team));
        titles.add(getString(R.string.my_prayers));

        // Must match titles in count and order, since the pager adapter pairs them by position.
        // The team page gets this screen's arguments, which hold the user's "RoleWrapper".
        fragments.add(Fragment.instantiate(getActivity(), TournamentTeamFragment.class.getName(), getArguments()));
        fragments.add(Fragment.instantiate(getActivity(), InvitationsFragment.class.getName()));

        TitledFragmentPagerAdapter fragmentPagerAdapter = new TitledFragmentPagerAdapter(getActivity(),
                getChildFragmentManager(), titles, fragments);
        viewPager.setAdapter(fragmentPagerAdapter);
        // A limit equal to the page count, 2, keeps both pages alive when the user switches tabs.
        viewPager.setOffscreenPageLimit(titles.size());

        tabLayout.setupWithViewPager(viewPager);

        // Walks the tab strip, the TabLayout's first child, and each tab view inside it, setting
        // the app typeface on every TextView it finds. This has to follow setupWithViewPager,
        // which creates the tabs.
        ViewGroup viewGroup = (ViewGroup) tabLayout.getChildAt(0);
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ViewGroup viewGroup2 = (ViewGroup) viewGroup.getChildAt(i);
            int childCount2 = viewGroup2.getChildCount();
            for (int i2 = 0; i2 < childCount2; i2++) {
                View childAt = viewGroup2.getChildAt(i2);
                if (childAt instanceof TextView) {
                    ((TextView) childAt).setTypeface(AppUtils2.getTypeface(getActivity()));
                }
            }
        }

        // 3 dp between pages, converted to pixels for the current screen density; for example, 3
        // dp at density 2.0 becomes 6 px.
        viewPager.setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,3,getResources().getDisplayMetrics()));
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        for (int tabIndex = 0; tabIndex < tabLayout.getTabCount(); tabIndex++) {
            View tab = tabStrip.getChildAt(tabIndex);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            // 15 px left and right on each tab, given as raw pixels with no density conversion.
            p.setMargins(15, 0, 15, 0);
            tab.requestLayout();
        }

        if(!AppUtils2.isNetworkAvailable(getActivity()))
            InfoDialogHelper.showInfoDialog(getActivity(), getString(R.string.internet_no_connect));

        if (getActivity() instanceof LandingActivity) {
            ((LandingActivity) getActivity()).onFragmentOpenedListener(getString(R.string.tournaments));
        }

        return rootView;
    }
}
