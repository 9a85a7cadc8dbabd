/*
 * Drives the home screen's about tile under Robolectric. Each test starts from HomeFragment and
 * moves between screens with the LandingScreens helpers open, screen, row, text and back. Results
 * loaded asynchronously from the backend are waited for with await before being checked. Backend
 * state is read through backend.stored and, in the paging test, extended with backend.add before
 * the screen opens.
 */
package app.home;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.activities.YouTubePlayerFragmentActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.brief.BriefFragment;
import com.galnovo.umniah.fragments.media.FullImageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home2.HomeFragment;
import app.home2.LandingScreens;
import app.media.CategoriesFragment;
import app.media.CategoryFragment;
import app.media.MediaMainFragment;
import app.media.MediaTabFragment;
import app.media.VideoFragment;
import app.news.ui.NewsCategoriesFragment;
import app.news.ui.NewsListFragment;
import app.tournament.SocialFragment;
import players.PlayerCategoryFragment;
import players.PlayerInfoFragment;
import players.PlayerTabFragment;

/** Home's "about" tile: its menu and the news, gallery and players it opens. */
@RunWith(RobolectricTestRunner.class)
public class MediaFlowTest extends LandingScreens {

    /**
     * Opens home, taps the about tile and returns the menu list of the MediaMainFragment now
     * shown. Every test that calls it starts again from a fresh home.
     */
    private RecyclerView about() {
        ((HomeFragment) open(null)).aboutLayout.performClick();
        return ((MediaMainFragment) screen()).recyclerView;
    }

    @Test
    public void aboutMenuOpensItsFiveScreens() {
        RecyclerView menu = about();
        Class<?>[] screens = {NewsCategoriesFragment.class, CategoriesFragment.class, PlayerTabFragment.class,
                SocialFragment.class, BriefFragment.class};
        // Menu row i must open screens[i]. back() returns to the same menu so the next row can be
        // tapped.
        for (int i = 0; i < screens.length; i++) {
            row(menu, i).performClick();
            assertEquals(screens[i], screen().getClass());
            back();
        }
    }

    @Test
    public void aNewsLikeCountsAndCanBeTakenBack() {
        row(about(), 0).performClick();
        // The news screen hosts its list in a child fragment, the first one in its child fragment
        // manager.
        NewsListFragment news = (NewsListFragment) screen().getChildFragmentManager().getFragments().get(0);
        await(() -> news.adapter != null && news.adapter.getItemCount() > 0);
        View first = row(news.recyclerView, 0);
        String title = text(first, R.id.title);
        first.findViewById(R.id.btnLike).performClick();
        // The row's like count changes only after the backend replies, hence the wait for "1"
        // before the stored like is counted.
        await(() -> text(row(news.recyclerView, 0), R.id.tv_likes_count).equals("1"));
        assertEquals(1, backend.stored("likes").size());
        // taken back in the same visit, the unlike deletes the id the like's reply gave
        row(news.recyclerView, 0).findViewById(R.id.btnLike).performClick();
        await(() -> backend.stored("likes").size() == 0);
        // Liking again in the same visit stores a fresh like, leaving exactly one for the revisit
        // below.
        row(news.recyclerView, 0).findViewById(R.id.btnLike).performClick();
        await(() -> backend.stored("likes").size() == 1);

        // Reopening from home rebuilds the list from the backend. The same first title and the
        // single stored like show the like outlived the visit. A tap there removes it and brings
        // the count back to "0".
        row(about(), 0).performClick();
        NewsListFragment again = (NewsListFragment) screen().getChildFragmentManager().getFragments().get(0);
        await(() -> again.adapter != null && again.adapter.getItemCount() > 0);
        assertEquals(title, text(row(again.recyclerView, 0), R.id.title));
        assertEquals(1, backend.stored("likes").size());
        row(again.recyclerView, 0).findViewById(R.id.btnLike).performClick();
        await(() -> backend.stored("likes").size() == 0);
        await(() -> text(row(again.recyclerView, 0), R.id.tv_likes_count).equals("0"));
    }

    @Test
    public void aGalleryThumbnailOpensTheViewerOnItsCategory() {
        row(about(), 1).performClick();
        CategoriesFragment gallery = (CategoriesFragment) screen();
        await(() -> gallery.recyclerView.getAdapter() != null && gallery.recyclerView.getAdapter().getItemCount() > 0);
        RecyclerView pictures = row(gallery.recyclerView, 0).findViewById(R.id.rvHorizontal);
        // The second thumbnail, index 1, of the first category's horizontal row. The viewer should
        // open at that index with the category's two pictures.
        row(pictures, 1).findViewById(R.id.thumbnail).performClick();
        // The viewer is started as an activity, so it is read from the activity's started intents
        // rather than through screen().
        Intent viewer = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(FullImageFragment.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("FirstIndex", -1));
        assertEquals(2, viewer.getStringArrayListExtra("Object").size());
    }

    @Test
    public void aGoalkeeperOfTheGridOpensHisPage() {
        row(about(), 2).performClick();
        // The player grid sits two fragment levels down. Index 1 of the inner fragments is the
        // category expected to list this player first.
        PlayerCategoryFragment players = (PlayerCategoryFragment) screen().getChildFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().get(1);
        await(() -> players.recycler.getAdapter() != null && players.recycler.getAdapter().getItemCount() > 0);
        assertEquals("أحمد سمير", text(row(players.recycler, 0), R.id.playerName));
        row(players.recycler, 0).performClick();
        assertEquals(PlayerInfoFragment.class, screen().getClass());
        // The tapped player's id reaches the info screen as the "player_id" argument; the first
        // row carries id 1.
        assertEquals(1, screen().getArguments().getInt("player_id"));
    }

    @Test
    public void aVideoOfTheMediaTabsOpensThePlayer() {
        // "2" opens the media tabs directly, and the first tab fragment holds the video
        // categories.
        MediaTabFragment media = (MediaTabFragment) open("2");
        await(() -> !media.fragments.isEmpty());
        CategoryFragment videos = (CategoryFragment) media.fragments.get(0);
        // Called only to let the newly attached tab finish before its list is read.
        screen();
        row(videos.categoryRecycler, 0).performClick();
        VideoFragment list = (VideoFragment) screen();
        await(() -> list.listView.getAdapter() != null && list.listView.getAdapter().getCount() > 0);
        // VideoFragment shows a ListView, so the row is built through its adapter's getView rather
        // than taken from a laid-out RecyclerView.
        View first = list.listView.getAdapter().getView(0, null, list.listView);
        assertEquals("ملخص مباراة الكأس.", text(first, R.id.title));
        first.findViewById(R.id.play_btn).performClick();
        Intent player = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(YouTubePlayerFragmentActivity.class.getName(), player.getComponent().getClassName());
        // The player activity receives the video's link under the extra "v_id".
        assertEquals("https://video.sports.example/v/6.mp4", player.getStringExtra("v_id"));
    }

    /** A category of more than a page (20): scrolling near the end brings the next page. */
    @Test
    public void scrollingToTheEndOfTheVideosLoadsTheNextPage() {
        // Twenty copies of the fifth stored content, given ids 500 to 519 and their own publish
        // dates, push its category past one page of 20.
        for (int i = 0; i < 20; i++) {
            com.google.gson.JsonObject video = backend.stored("contents").get(4).getAsJsonObject(); // video 5
            video.addProperty("id", 500 + i);
            video.addProperty("published_date", "2024-01-" + (10 + i) + " 12:00:00");
            backend.add("contents", video);
        }
        MediaTabFragment media = (MediaTabFragment) open("2");
        await(() -> !media.fragments.isEmpty());
        screen();
        row(((CategoryFragment) media.fragments.get(0)).categoryRecycler, 0).performClick();
        VideoFragment list = (VideoFragment) screen();
        // Opening the category loads only the first page of 20.
        assertEquals(20, list.items.size());
        // Selecting the last row and forcing measure and layout brings the list to its end as a
        // scroll would, which should request the next page.
        list.listView.setSelection(19);
        list.listView.measure(0, 0);
        list.listView.layout(0, 0, 1000, 2000);
        // The second page brings the total to 22, and index 21 is expected to hold the copy with
        // id 500.
        await(() -> list.items.size() == 22);
        assertEquals(500, list.items.get(21).getItem_id());
    }
}
