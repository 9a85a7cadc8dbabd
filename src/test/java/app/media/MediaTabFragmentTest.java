/*
 * Opens LandingActivity on the media tabs with launch extra screen_id 2 and follows one row of
 * each tab to its full list, served by the Server rule's backend. page() is the shared step: it
 * waits until both tabs and both child fragments exist, then returns the child of the type asked
 * for. The second test closes the activity right after opening and only settles the looper, so it
 * fails only if a late reply throws.
 */
package app.media;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.activities.LandingActivityTest.settle;
import static com.galnovo.umniah.activities.LandingActivityTest.shown;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.ShowScreen;
import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.activities.LandingActivityTest;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.tournaments.BackendScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The media tabs (screen_id 2): a videos tab and a pictures tab, each row opening its full list. */
@RunWith(RobolectricTestRunner.class)
public class MediaTabFragmentTest {

    @Rule
    public LandingActivityTest.Server server = new LandingActivityTest.Server();

    private static ActivityController<LandingActivity> open() {
        // Sign-in is stored before BackendScreens.open starts the activity, so the start sees a
        // signed-in app.
        ShowScreen.signIn(RuntimeEnvironment.getApplication());
        return BackendScreens.open("screen_id", "2");
    }

    /** The media tabs, once both are built, and the shown page of the given type. */
    private static <T extends Fragment> T page(LandingActivity activity, Class<T> type) {
        MediaTabFragment tabs = (MediaTabFragment) shown(activity);
        // Tabs and child fragments appear separately, so both counts must reach 2 before the
        // search.
        await(() -> tabs.tabLayout.getTabCount() == 2 && tabs.getChildFragmentManager().getFragments().size() == 2);
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        // No child of the asked type fails the test with the type's name.
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void videoAndPictureRowsOpenTheirLists() {
        try (ActivityController<LandingActivity> c = open()) {
            RecyclerView rows = page(c.get(), CategoryFragment.class).categoryRecycler;
            MediaTabFragment tabs = (MediaTabFragment) shown(c.get());
            assertEquals("الفيديوهات", tabs.tabLayout.getTabAt(0).getText().toString());
            assertEquals("الصور", tabs.tabLayout.getTabAt(1).getText().toString());
            assertEquals("ميديا", ((TextView) c.get().findViewById(R.id.tv_glabal_toolbar_title)).getText().toString());
            // The videos tab lists one category.
            assertEquals(1, rows.getAdapter().getItemCount());
            rows.getChildAt(0).performClick();
            VideoFragment videos = (VideoFragment) shown(c.get());
            // The video list fills from a later reply, so the test waits for both items.
            await(() -> videos.items.size() == 2);
            assertEquals("ملخص مباراة الكأس.", videos.items.get(0).getTitle());
            assertEquals("https://video.sports.example/v/6.mp4", videos.items.get(0).getV_id());

            c.get().onBackPressed();
            // Back at the tabs, the first row of the pictures page opens its image list.
            page(c.get(), SubCategoryFragment.class).recyclerView.getChildAt(0).performClick();
            ImageListFragment pictures = (ImageListFragment) shown(c.get());
            // The image list also fills from a later reply, so the test waits until the adapter
            // holds two items.
            await(() -> pictures.adapter.getItemCount() == 2);
            assertEquals("الجماهير في المدرجات", pictures.items.get(0).getTitle_ar());
        }
    }

    /** Closed before the categories arrive: the late replies find no screen and are dropped. */
    @Test
    public void repliesAfterClosingAreDropped() {
        // Closing straight after the start leaves requests in flight. settle() then runs their
        // replies against the closed activity.
        open().close();
        settle();
    }
}
