/*
 * Supplies the three tabs of a tournament screen (content, videos and standings), each built for
 * the same tournament id. FragmentStatePagerAdapter calls getItem when a page is needed. Positions
 * 1 and 2 also store the new fragment in that fragment class's static instance field, replacing
 * any earlier one. getPageTitle returns a fixed Arabic title for each tab in the same order.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galnovo.umniah.fragments.tournaments.TournamentContentFragment;
import com.galnovo.umniah.fragments.tournaments.TournamentStandingFragment;
import com.galnovo.umniah.fragments.tournaments.TournamentVideosFragment;

public class TournamentPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Passed unchanged into every tab that getItem creates.
     */
    public String tournamentId = "";

    public TournamentPagerAdapter(FragmentManager fm, Context context, String id) {
        super(fm);
        this.tournamentId = id;


    }


    @Override
    public int getCount() {
        // Must match the number of cases handled in getItem and getPageTitle.
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return TournamentContentFragment.newInstance(tournamentId);
            case 1:
                TournamentVideosFragment.instance = new TournamentVideosFragment();
                Bundle videosArgs = new Bundle();
                // The id goes in under "param1"; position 0 passes it through the content
                // fragment's newInstance instead.
                videosArgs.putString("param1", tournamentId);
                TournamentVideosFragment.instance.setArguments(videosArgs);
                return TournamentVideosFragment.instance;
            case 2:
                TournamentStandingFragment.instance = new TournamentStandingFragment();
                Bundle standingArgs = new Bundle();
                standingArgs.putString("param1", tournamentId);
                TournamentStandingFragment.instance.setArguments(standingArgs);
                return TournamentStandingFragment.instance;
        }
        // Any position outside 0 to 2 falls back to a content tab.
        return TournamentContentFragment.newInstance(tournamentId);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "الصور";

            case 1:
                return "الفيديو";
            case 2:
                return "المراكز";
        }
        // Positions outside 0 to 2 have no title.
        return null;
    }
}
