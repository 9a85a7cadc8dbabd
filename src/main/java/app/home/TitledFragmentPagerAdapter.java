/*
 * Serves a fixed list of fragments to a pager, with each page's tab title taken from a parallel
 * list at the same index.
 */
package app.home;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TitledFragmentPagerAdapter extends FragmentPagerAdapter {
    public ArrayList<String> titles;
    public List<Fragment> fragments;

    public TitledFragmentPagerAdapter(Context context, FragmentManager fm, ArrayList<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // The page count follows titles, so fragments needs at least as many entries.
        return this.titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is POSITION_NONE, so on each data change the pager treats every page as removed and
        // instantiates the pages again.
        return -2;
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }
}
