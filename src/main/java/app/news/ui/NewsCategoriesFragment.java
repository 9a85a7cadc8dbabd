/*
 * Hosts a tabbed news screen. onCreateView inflates the layout and keeps the root view and pager.
 * onActivityCreated then posts a categories request, and NewsCategoryTabsCallback handles the
 * response by filling the pager and tab strip through this fragment's public fields. The request
 * has to come after view creation because the callback reads rootView and viewPager. The chosen
 * tab position is kept in selectedTab and carried across recreation in the saved state bundle
 * under "selected_tab".
 */
package app.news.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.network.callbacks.UsageCallback;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.ConnectionManager;
import com.galnovo.umniah.managers.SportsManager;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

public class NewsCategoriesFragment extends Fragment {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public View rootView;
    public String categoryId;
    /**
     * -1 means no tab has been chosen yet; the tab listener set by the callback overwrites it with
     * the tapped position.
     */
    public int selectedTab = -1;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The bundle is null on first creation, so selectedTab then keeps its initial value.
        if (savedInstanceState != null) {
            selectedTab = savedInstanceState.getInt("selected_tab");
        }
        // This id goes into the request and, through the callback, into the arguments of every
        // tab.
        categoryId = "1";
        SportsManager instance = new SportsManager();
        FragmentActivity activity = requireActivity();
        HashMap<String, String> map = new HashMap<>();
        map.put("application_id", "1");
        map.put("category_id", categoryId);
        new ConnectionManager().sendRequest(activity, "https://api.example/v2/categories", map,
                new UsageCallback(instance, new NewsCategoryTabsCallback(this)));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_content, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this call onCreateOptionsMenu is not invoked, so the create-content item would
        // not appear.
        setHasOptionsMenu(true); // show the options menu
        rootView = inflater.inflate(R.layout.fragment_news2, container, false);
        // Only a LandingActivity host is told the screen title; other hosts skip this step.
        if (getActivity() instanceof LandingActivity) {
            ((LandingActivity) getActivity()).onFragmentOpenedListener(
                    getString(R.string.news));
        }
        viewPager = rootView.findViewById(R.id.viewpager);
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        final int id = item.getItemId();

        // The cast assumes a LandingActivity host and throws otherwise. The result of super is
        // returned even when the item was handled here.
        if (id == R.id.create_content) {
            ((LandingActivity) getActivity())
                    .replaceFragment(
                            new CreateContentFragment(), "f_create_content", true);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selected_tab", selectedTab);
    }
}
