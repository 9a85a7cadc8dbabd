/*
 * Supplies three prebuilt fragments to a ViewPager: upcoming matches at position 0, past matches
 * at 1 and standings at 2, each with a hard-coded Arabic tab title.
 */
package app.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galnovo.umniah.fragments.tournaments.OldGamesFragment;
import com.galnovo.umniah.fragments.tournaments.TournamentDetailFragment;
import com.galnovo.umniah.fragments.tournaments.UpcomingMatchesFragment;

/**
 * Pager adapter
 */
public class TournamentsPagerAdapter extends FragmentPagerAdapter {

    public TournamentDetailFragment standingsFragment;
    public OldGamesFragment pastFragment;
    public UpcomingMatchesFragment upcomingFragment;

    public TournamentsPagerAdapter(FragmentManager manager,
                            TournamentDetailFragment firstFragment,
                            OldGamesFragment secondFragment,
                            UpcomingMatchesFragment upcomingMatchesFragment) {
        super(manager);
        upcomingFragment = upcomingMatchesFragment;
        pastFragment = secondFragment;
        standingsFragment = firstFragment;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to 2 return null; getCount keeps the pager within that range.
        if (position == 1) {
            return pastFragment;
        } else if (position == 2) {
            return standingsFragment;
        } else if (position == 0){
            return upcomingFragment;
        }
        return null;
    }


    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // Any position other than 1 or 2, including 0, gets the upcoming matches title.
        if (position == 1) {
            return "المباريات السابقة";
        } else if (position == 2) {
            return "المراكز";
        }

        return "المباريات القادمة";
    }

    @Override
    public long getItemId(int position){
        // FragmentPagerAdapter uses this id in the tag of the fragments it adds, and returning the
        // current time in seconds gives a position a different id from one second to the next.
        return System.currentTimeMillis()/1000;
    }

}
