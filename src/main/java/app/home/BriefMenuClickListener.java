/*
 * Opens one of five sections when a brief-menu row is tapped. The row index picks the fragment,
 * and the adapter's context, which must be a LandingActivity, swaps it in. Indexes 0 to 4 lead to
 * news categories, media categories, players, social and brief, and any other index does nothing.
 */
package app.home;

import android.view.View;

import app.media.CategoriesFragment;
import app.news.ui.NewsCategoriesFragment;
import app.tournament.SocialFragment;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.fragments.brief.BriefFragment;

import players.PlayerTabFragment;

public class BriefMenuClickListener implements View.OnClickListener {

    /**
     * Row position, fixed when the listener is created; it alone picks the destination.
     */
    public final int index;
    public final MediaListAdapter adapter;

    public BriefMenuClickListener(MediaListAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (index == 0)
            ((LandingActivity) adapter.context).replaceFragment(new NewsCategoriesFragment(), "F_news", true);

        if (index == 1)
            ((LandingActivity) adapter.context).replaceFragment(new CategoriesFragment(), "F_media", true);

        if (index == 2)
            ((LandingActivity) adapter.context).replaceFragment(new PlayerTabFragment(), "Players", true);

        if (index == 3) {
            ((LandingActivity) adapter.context).replaceFragment(new SocialFragment(), "SOCIAL_FRAGMENT", true);
        }
        if (index == 4) {
            ((LandingActivity) adapter.context).replaceFragment(new BriefFragment(), "BriefFragment", true);
        }
    }
}
