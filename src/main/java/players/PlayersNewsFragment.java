/*
 * Current-players screen split into five position tabs. onCreateView creates five empty lists in
 * the static categorizedPlayers, shows a progress bar and asks SportsManager for the team's
 * players. PlayerListCallback fills the lists and then calls setupTabs. setupTabs creates one
 * PlayerCategoryFragment per list index and hides the progress bar. Because categorizedPlayers is
 * static, all instances share the lists, and each view creation replaces them.
 */
package players;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.home.TabsPagerAdapter;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.AppUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import klogi.com.RtlViewPager;

import api.models.PlayerModel;

public class PlayersNewsFragment extends Fragment {
    /**
     * Index i holds the players shown under tabTitles[i], for i from 0 to 4. The field is null
     * until onCreateView first runs.
     */
    public static List<List<PlayerModel>> categorizedPlayers;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public View rootView;
    public ProgressBar progressBar;

    /**
     * The order must match the bucket indices used in PlayerListCallback. Titles 0 and 2 are the
     * same strings that callback searches for in the Arabic position.
     */
    public String[] tabTitles = {"مدرب", "حارس مرمى", "مهاجم", "وسط", "مدافع"};

    public PlayersNewsFragment() {
    }

    /**
     * Needs viewPager, tabLayout and progressBar from onCreateView to be set, so it may run only
     * after the view exists.
     */
    public static void setupTabs(PlayersNewsFragment playersNewsFragment) {
        TabsPagerAdapter adapter = new TabsPagerAdapter(playersNewsFragment.getChildFragmentManager());
        // The bound of 5 must equal both the number of buckets and the length of tabTitles. Adding
        // a category means changing all three together.
        for (int categoryId = 0; categoryId < 5; categoryId++) {
            Bundle b = new Bundle();
            b.putInt("cat_id", categoryId);
            PlayerCategoryFragment playerCategoryFragment = new PlayerCategoryFragment();
            playerCategoryFragment.setArguments(b);

            String tabTitle = playersNewsFragment.tabTitles[categoryId];

            adapter.fragments.add(playerCategoryFragment);
            adapter.titles.add(tabTitle);
        }

        playersNewsFragment.viewPager.setAdapter(adapter);
        // With right-to-left direction, tab index 0 appears at the right end of the strip.
        playersNewsFragment.tabLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        // Runs after setAdapter so the tabs are created from the adapter just set.
        playersNewsFragment.tabLayout.setupWithViewPager(playersNewsFragment.viewPager);

        AppUtils.setTabMargins(playersNewsFragment.tabLayout);

        playersNewsFragment.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.payers_news_fragment, container, false);
        viewPager = (RtlViewPager) rootView.findViewById(R.id.viewpagerPlayers);
        tabLayout = rootView.findViewById(R.id.tabsPlayers);


        progressBar = rootView.findViewById(R.id.progress_bar);
        // Fresh lists on each view creation mean a repeated request fills empty buckets instead of
        // adding to the old ones. They must exist before the request below, because the callback
        // indexes buckets 0 to 4.
        categorizedPlayers = new ArrayList<>();
        categorizedPlayers.add(new ArrayList<PlayerModel>());
        categorizedPlayers.add(new ArrayList<PlayerModel>());
        categorizedPlayers.add(new ArrayList<PlayerModel>());
        categorizedPlayers.add(new ArrayList<PlayerModel>());
        categorizedPlayers.add(new ArrayList<PlayerModel>());

        progressBar.setVisibility(View.VISIBLE);
        SportsManager sportsManager = new SportsManager();
        // The callback keeps this fragment so it can pass it to setupTabs once the players are
        // sorted.
        sportsManager.getTeamPlayers(requireActivity(), 1, 0, new PlayerListCallback(this));
        return rootView;
    }
}
