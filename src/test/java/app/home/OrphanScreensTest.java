/*
 * Builds TournamentActivity, TournamentDetailActivity and CommentActivity directly from intents
 * with Robolectric. Each runs inside try-with-resources, so its controller is closed when the
 * block ends. Data loaded from the backend is waited for with await. The comment test posts from
 * one activity instance and then reads the list in a second instance built from the same intent.
 */
package app.home;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.activities.LandingActivityTest.settle;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.activities.TournamentActivity;
import com.galnovo.umniah.activities.TournamentDetailActivity;
import com.galnovo.umniah.activities.wall.CommentActivity;
import com.galnovo.umniah.faisaly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.home2.LandingScreens;

/** Screens nothing in the app starts, opened by their intents: the tournament selector, the table, the comments. */
@RunWith(RobolectricTestRunner.class)
public class OrphanScreensTest extends LandingScreens {

    @Test
    public void tournamentSelectorPreselectsTheFirstAndShowsItsNextGames() {
        try (ActivityController<TournamentActivity> c = Robolectric.buildActivity(TournamentActivity.class).setup()) {
            TournamentActivity activity = c.get();
            await(() -> !activity.items.isEmpty());
            View first = row(activity.recyclerView, 0);
            assertEquals("دوري الأحياء", text(first, R.id.name));
            // The first tournament is preselected, so its id 3 becomes selectedTournament, and the
            // pager then holds three pages.
            assertEquals(3, activity.selectedTournament);
            assertEquals(3, activity.viewPager.getAdapter().getCount());
            RecyclerView next = first.findViewById(R.id.nextmatch);
            await(() -> next.getAdapter() != null && next.getAdapter().getItemCount() > 0);
            // Each match row wraps its games in llGameList; its first child is the game checked.
            View game = ((ViewGroup) row(next, 0).findViewById(R.id.llGameList)).getChildAt(0);
            assertEquals("الرمثا", text(game, R.id.tvTeamName1));
            // A game not yet played shows "X" where its score would be.
            assertEquals("X", text(game, R.id.tvTeamScore1));
        }
    }

    @Test
    public void tournamentTableListsTheTeamsByPoints() {
        Intent intent = new Intent(context, TournamentDetailActivity.class).putExtra("id", 1);
        try (ActivityController<TournamentDetailActivity> c = Robolectric.buildActivity(TournamentDetailActivity.class, intent).setup()) {
            await(() -> c.get().recyclerView.getAdapter() != null && c.get().recyclerView.getAdapter().getItemCount() > 0);
            // Once the table has rows, the progress bar has been hidden.
            assertEquals(View.INVISIBLE, c.get().progressBar.getVisibility());
            View top = row(c.get().recyclerView, 0);
            assertEquals("1", text(top, R.id.textview_id));
            assertEquals("الفيصلي", text(top, R.id.textview_team_name).trim());
            assertEquals("2", text(top, R.id.textview_win));
        }
    }

    @Test
    public void aPostedCommentIsListedUnderItsArticle() {
        Intent intent = new Intent(context, CommentActivity.class).putExtra("ARTICLE_ID", 1);
        try (ActivityController<CommentActivity> c = Robolectric.buildActivity(CommentActivity.class, intent).setup()) {
            // Lets the activity finish loading before the comment is sent.
            settle();
            c.get().sendComment("مبروك للفريق");
            await(LandingScreens::dialogShown);
            // Posting only confirms that the comment is under review, so a second activity is
            // needed to see it listed.
            assertEquals(context.getString(R.string.comment_inreview), dialogText());
        }
        // A fresh activity with the same ARTICLE_ID reloads the comments from the backend, so the
        // first row proves the comment was stored.
        try (ActivityController<CommentActivity> c = Robolectric.buildActivity(CommentActivity.class, intent).setup()) {
            await(() -> c.get().commentsAdapter.getItemCount() > 0);
            assertEquals("مبروك للفريق", text(row(c.get().commentsRecycler, 0), R.id.comment_primary));
        }
    }
}
