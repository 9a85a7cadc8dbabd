package app.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class TabsPagerAdapter extends androidx.fragment.app.a0 {

    /**
     * fragments and titles are parallel lists: index i of each describes the same tab, so add to
     * both together.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();



    public TabsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }



    @Override
    public int d() {
        return fragments.size();
    }



    @Override
    public CharSequence f(int position){
        return titles.get(position);
    }

    @Override
    public Fragment p(int position) {
        return fragments.get(position);
    }

    @Override
    public int e(Object object) {
        return -1;
    }
}
