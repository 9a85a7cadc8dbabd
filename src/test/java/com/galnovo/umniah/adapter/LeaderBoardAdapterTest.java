/*
 * Opens LandingActivity with screen_id 5 through the inherited open helper, taps the leaderboard
 * button on the screen that shows, and waits until the leaderboard's list has an adapter. The
 * first three ranks are then read from the topThree text views. The list itself holds only the
 * rows from rank four on, each with its position, name, score and shirt drawable.
 */
package com.galnovo.umniah.adapter;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.activities.LandingActivityTest.laidOut;
import static com.galnovo.umniah.activities.LandingActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.tournaments.BackendScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import leaderboard.LeaderboardFragment;

/** The leaderboard from the predictions screen (code 5): the top three, then rows from rank 4, name, points, the club's shirt. */
@RunWith(RobolectricTestRunner.class)
public class LeaderBoardAdapterTest extends BackendScreens {

    /**
     * Reads back the drawable resource that the row's tShirt image was built from, using
     * Robolectric's shadow of the drawable, so two rows can be compared by resource id rather than
     * by pixels.
     */
    private static int shirt(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.tShirt)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowsFromRankFour() {
        try (ActivityController<LandingActivity> c = open("screen_id", "5")) {
            shown(c.get()).getView().findViewById(R.id.bnLeaderboard).performClick();
            LeaderboardFragment board = (LeaderboardFragment) shown(c.get());
            await(() -> board.list.getAdapter() != null);
            assertEquals("1. ليث حداد  57", board.topThree[0].getText().toString());
            assertEquals("3. رامي عودة  35", board.topThree[2].getText().toString());
            // Ranks one to three live in the header views, so the adapter counts only ranks four
            // and five here.
            assertEquals(2, board.list.getAdapter().getItemCount());
            // The list goes through laidOut before its children are read; the fifth row is taken
            // from that same pass.
            View fourth = laidOut(board.list).getChildAt(0), fifth = board.list.getChildAt(1);
            assertEquals("4", text(fourth, R.id.tvUserPostion));
            assertEquals("هبةنصار", text(fourth, R.id.tvUserName));
            assertEquals("28", text(fourth, R.id.tvUserScore));
            assertEquals(R.drawable.faisaly_t_shirt, shirt(fourth));
            assertEquals("5", text(fifth, R.id.tvUserPostion));
            assertEquals(R.drawable.wehdat_t_shirt, shirt(fifth));
        }
    }
}
