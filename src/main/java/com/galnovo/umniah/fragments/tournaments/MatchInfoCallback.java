/*
 * Fills the match details screen from a game reply. On a successful 200 reply it copies team
 * names, logos and scores onto fields of MatchDetailsFragment, builds the tabs, loads both logos
 * with Glide and shows the start date and time. It then asks a time API for the current time and
 * hands the reply to MatchTimeCallback, which runs the match clock. The subtitle it builds is the
 * start moment MatchTimeCallback parses, so the two must agree on its format. Any exception inside
 * the handler is printed, and the rest of the screen is left as it was.
 */
package com.galnovo.umniah.fragments.tournaments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.galnovo.umniah.faisaly.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import game.GameResponse;

import listeners.ResponseCallback;

public class MatchInfoCallback implements ResponseCallback {

    public final MatchDetailsFragment fragment;

    public MatchInfoCallback(final MatchDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response, String message) {
        // Toggles the progress state before the reply is checked, so it flips even when the reply
        // is unsuccessful.
        fragment.toggleProgress();

        try {
            GameResponse gameResponse = (GameResponse) response;
            if (gameResponse.isSuccess() && gameResponse.getStatusCode() == 200) {
                fragment.leftTeamId = gameResponse.getData().getTeam_a_name_ar();
                fragment.rightTeamId = gameResponse.getData().getTeam_b_name_ar();
                fragment.team1LogoUrl = gameResponse.getData().getTeam_a_logo();
                fragment.team2LogoUrl = gameResponse.getData().getTeam_b_logo();


                fragment.viewPager = fragment.rootView.findViewById(R.id.viewpager);
                MatchDetailsFragment.setupTabs(fragment, fragment.viewPager);
                fragment.tabLayout = fragment.rootView.findViewById(R.id.tabs);
                fragment.tabLayout.setLayoutDirection(ViewPager.LAYOUT_DIRECTION_LTR);
                // Selects page 5 of the pager that setupTabs filled; the offscreen limit below
                // keeps five pages on each side alive.
                fragment.viewPager.setCurrentItem(5);
                fragment.tabLayout.setupWithViewPager(fragment.viewPager);
                fragment.viewPager.setOffscreenPageLimit(5);


                try {
                    if (gameResponse.getData().getTeam_a_score() != null) {
                        fragment.mediaUrl = gameResponse.getData().getTeam_a_score();
                    }

                    if (gameResponse.getData().getTeam_b_score() != null) {
                        fragment.extraInfo = gameResponse.getData().getTeam_b_score();
                    }
                } catch (Exception ignore) {

                }


                // The right-side name and the second logo URL go to the first team's views, and
                // the score text shows the team_b value first, then the team_a value.
                fragment.team1NameView.setText(fragment.rightTeamId);
                fragment.team2NameView.setText(fragment.leftTeamId);
                fragment.scoreView.setText((fragment.extraInfo != null ? fragment.extraInfo : "") + " - "
                        + (fragment.mediaUrl != null ? fragment.mediaUrl : ""));


                Glide.with(fragment.requireActivity())
                        .load(fragment.team1LogoUrl)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(80)))
                        .dontAnimate()
                        .into(fragment.team2Logo);
                Glide.with(fragment.requireActivity())
                        .load(fragment.team2LogoUrl)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(80)))
                        .dontAnimate()
                        .into(fragment.team1Logo);


                fragment.expectEnabled = true;
                fragment.subtitle = gameResponse.getData().getDate_start();
                String[] date = fragment.subtitle.split(" ");
                fragment.title = gameResponse.getData().getGame_duration_time();

                fragment.dateView.setText(date[0]);

                // Keeps the first 11 characters of date_start, which in the yyyy-MM-dd format that
                // MatchTimeCallback parses are the date and the space after it. It then appends
                // the duration time to form a full yyyy-MM-dd HH:mm:ss value.
                fragment.subtitle = fragment.subtitle.substring(0, 11) + fragment.title;
                // Drops the last three characters of the time, so 20:30:00 shows as 20:30.
                fragment.timeView.setText(fragment.title.substring(0, fragment.title.length() - 3));
                fragment.progressBar.setVisibility(View.GONE);
                fragment.apiService.callTimeApi("YOUR_TIMEZONE_API_KEY", "json", "JO").enqueue(new MatchTimeCallback(fragment));
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Errors are ignored, leaving the progress state unchanged.
     */
    @Override
    public void onError(String message) {
    }
}
