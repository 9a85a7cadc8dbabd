/*
 * Walks the home screen's about-the-club menu inside LandingActivity. From HomeFragment's about
 * layout it reaches MediaMainFragment, opens the pictures row, then goes back and opens the social
 * row. The Server rule's backend serves the picture categories. The social page's Facebook button
 * is checked by the view intent it starts.
 */
package app.media;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.activities.LandingActivityTest.laidOut;
import static com.galnovo.umniah.activities.LandingActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.ShowScreen;
import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.activities.LandingActivityTest;
import com.galnovo.umniah.faisaly.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.home2.HomeFragment;
import app.tournament.SocialFragment;

/** The home screen's "about the club" menu: its pictures and social rows (app.home.MediaFlowTest opens all five). */
@RunWith(RobolectricTestRunner.class)
public class MediaMainFragmentTest {

    @Rule
    public LandingActivityTest.Server server = new LandingActivityTest.Server();

    /**
     * Lays out the shown menu's list so its child rows exist and can be clicked.
     */
    private static RecyclerView menu(LandingActivity activity) {
        return laidOut(((MediaMainFragment) shown(activity)).recyclerView);
    }

    @Test
    public void picturesRowsHoldTheirPicturesAndSocialRowsOpenTheirPages() {
        ShowScreen.signIn(RuntimeEnvironment.getApplication());
        // try-with-resources closes the activity controller when the test ends, even after a
        // failed assertion.
        try (ActivityController<LandingActivity> c = Robolectric.buildActivity(LandingActivity.class).setup()) {
            ((HomeFragment) shown(c.get())).aboutLayout.performClick();
            // pictures: one row per picture sub-category, each holding its pictures
            menu(c.get()).getChildAt(1).performClick();
            // Child 1 of the menu opens the picture categories.
            CategoriesFragment pictures = (CategoriesFragment) shown(c.get());
            // The adapter is set only once the categories reply arrives.
            await(() -> pictures.recyclerView.getAdapter() != null);
            // The backend serves one picture sub-category holding two pictures.
            assertEquals(1, pictures.items.size());
            assertEquals("المباريات", pictures.items.get(0).getCategoryName());
            assertEquals(2, pictures.items.get(0).getImageModels().size());
            // Back returns to the menu so child 3 can be clicked.
            c.get().onBackPressed();

            // social pages: a row opens its page
            menu(c.get()).getChildAt(3).performClick();
            // Child 3 opens the social page. Its Facebook button must fire an ACTION_VIEW intent
            // for the first entry of SocialFragment.LINKS.
            shown(c.get()).getView().findViewById(R.id.social_facebook).performClick();
            Intent page = shadowOf(c.get()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(SocialFragment.LINKS[0], page.getDataString());
        }
    }
}
