package app.home;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Titles and fragments are read by the same position, so both lists must have the same length and
 * order.
 */
public class TitledFragmentPagerAdapter extends androidx.fragment.app.a0 {
    public ArrayList<String> titles;
    public List<Fragment> fragments;

    /**
     * The context argument is not kept.
     */
    public TitledFragmentPagerAdapter(Context context, FragmentManager fm, ArrayList<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int d() {
        return this.titles.size();
    }

    @Override
    public CharSequence f(int position) {
        return this.titles.get(position);
    }

    @Override
    public int e(Object object) {
        return -2;
    }

    @Override
    public Fragment p(int position) {
        return this.fragments.get(position);
    }
}
