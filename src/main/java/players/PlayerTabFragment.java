/*
 * Top-level players screen with two swipeable tabs: current players in PlayersNewsFragment and
 * former players in OldPlayersFragment. onCreateView passes the screen title to LandingActivity
 * when that activity hosts it. It builds the title and fragment lists in matching order and hands
 * them to a TitledFragmentPagerAdapter on the child fragment manager. It then links the TabLayout
 * to the pager and adds horizontal margins around each tab view.
 */
package players;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.home.TitledFragmentPagerAdapter;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import klogi.com.RtlViewPager;

public class PlayerTabFragment extends Fragment {

    public ArrayList<String> tabTitles = new ArrayList<>();
    public List<Fragment> tabFragments = new ArrayList<>();

    public ViewPager viewPager;
    public TabLayout tabLayout;

    public Context context;

    public View rootView;

    public PlayerTabFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.player_tab_fragment, container, false);

        // Under any other host activity the title step is skipped and the rest of the setup still
        // runs.
        if (getActivity() instanceof LandingActivity) {
            ((LandingActivity) getActivity()).onFragmentOpenedListener(getString(R.string.players));
        }

        viewPager = (RtlViewPager) rootView.findViewById(R.id.viewpagerPlayerPage);
        tabLayout = rootView.findViewById(R.id.tabsPlayerPage);

        context = getActivity();

        // The fields outlive the view, so onCreateView can run again on the same instance, as when
        // returning from the back stack. Clearing first keeps the lists at two entries instead of
        // growing to four.
        tabTitles.clear();
        tabFragments.clear();
        tabTitles.add(getString(R.string.current_player));
        tabTitles.add(getString(R.string.old_player));

        // Entry i of tabFragments pairs with title i of tabTitles, so the two lists must be added
        // to in the same order.
        tabFragments.add(Fragment.instantiate(context, PlayersNewsFragment.class.getName()));
        tabFragments.add(Fragment.instantiate(context, OldPlayersFragment.class.getName()));

        TitledFragmentPagerAdapter pagerAdapter = new TitledFragmentPagerAdapter(context,
                getChildFragmentManager(), tabTitles, tabFragments);

        viewPager.setAdapter(pagerAdapter);
        // The limit equals the tab count of 2, so the page not on screen keeps its view and does
        // not rebuild it when the user switches tabs.
        viewPager.setOffscreenPageLimit(tabTitles.size());

        tabLayout.setupWithViewPager(viewPager);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {

            // The cast expects the TabLayout's first child to be a ViewGroup holding one view per
            // tab, in tab order.
            View vgTab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) vgTab.getLayoutParams();
            // setMargins takes pixels, so the 15 on each side is not scaled by screen density.
            marginLayoutParams.setMargins(15, 0, 15, 0);
            // requestLayout makes the changed layout params take effect.
            vgTab.requestLayout();

        }

        return rootView;
    }

}
