/*
 * Starts the app the way the launcher does and, while signed out, expects the splash to lead to
 * AppTutorialActivity. LandingActivityTest.next is given the splash activity and returns the
 * tutorial activity. The test then takes the pager adapter's page at index 1 and checks its title,
 * text and icon resources.
 */
package matchstats;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentPagerAdapter;

import com.galnovo.umniah.activities.AppTutorialActivity;
import com.galnovo.umniah.activities.LandingActivityTest;
import com.galnovo.umniah.activities.SplashActivity;
import com.galnovo.umniah.faisaly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Signed out, the launcher opens the tutorial, whose pages show their icon, title and text. */
@RunWith(RobolectricTestRunner.class)
public class TutorialItemFragmentTest {

    @Test
    public void launcherTutorialPagesShowIconTitleAndText() {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent is resolved from the manifest, so the test starts whichever activity
        // is declared as the launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        AppTutorialActivity tutorial = LandingActivityTest.next(Robolectric.buildActivity(SplashActivity.class, launch).setup().get());
        // Index 1 is the news page, built through the adapter's getItem.
        TutorialItemFragment page = (TutorialItemFragment) ((FragmentPagerAdapter) tutorial.viewPager.getAdapter()).getItem(1);
        assertEquals(context.getString(R.string.news), page.titleTv.getText().toString());
        assertEquals(context.getString(R.string.to_know_latest_news), page.textTv.getText().toString());
        // The shadow drawable records the resource id it was created from, so the icon is compared
        // by id rather than by pixels.
        assertEquals(R.drawable.ic_news, shadowOf(page.IconImg.getDrawable()).getCreatedFromResId());
    }
}
