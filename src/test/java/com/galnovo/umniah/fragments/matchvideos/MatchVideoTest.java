/*
 * Builds a MatchVideo with param1 set to game 1 and puts it in the frame through Screens.open. It
 * checks the first tab's label, then waits until the first child fragment, a VideoTournament,
 * holds one video.
 */
package com.galnovo.umniah.fragments.matchvideos;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.galnovo.umniah.fragments.Screens;
import com.galnovo.umniah.fragments.tournaments.VideoTournament;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The match-videos tab host (nothing opens it: a transaction with param1 = the game id). */
@RunWith(RobolectricTestRunner.class)
public class MatchVideoTest {

    @Rule
    public Screens app = new Screens();

    @Test
    public void showsTheGamesVideosInItsTab() {
        MatchVideo host = new MatchVideo();
        Bundle args = new Bundle();
        args.putString("param1", "1");
        host.setArguments(args);
        app.open(host);
        assertEquals("الفيديوهات", host.videoTabs.getTabAt(0).getText().toString());
        // Index 0 is taken as the videos page, and the cast fails if the host's first child
        // fragment is anything else.
        VideoTournament videos = (VideoTournament) host.getChildFragmentManager().getFragments().get(0);
        await(() -> videos.adapter != null && videos.adapter.getItemCount() == 1);
    }
}
