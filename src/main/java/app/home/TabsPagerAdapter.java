/*
 * Pager adapter over two parallel lists that callers fill directly, where page i shows
 * fragments[i] under titles[i]. The page count comes from fragments alone, so titles needs at
 * least as many entries or getPageTitle throws.
 */
package app.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabsPagerAdapter extends FragmentPagerAdapter {

    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();



    public TabsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }



    @Override
    public int getCount() {
        return fragments.size();
    }



    @Override
    public CharSequence getPageTitle(int position){
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // -1 is PagerAdapter.POSITION_UNCHANGED, so after notifyDataSetChanged every existing page
        // keeps its place.
        return -1;
    }
}
