package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The tab pagers that screens fill with their own fragments and titles. */
@RunWith(RobolectricTestRunner.class)
public class PagersTest {

    @Test
    public void tabPagersShowTheGivenFragmentsUnderTheirTitles() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TabsPagerAdapter tabs = new TabsPagerAdapter(activity.getSupportFragmentManager());
        Fragment news = new Fragment(), photos = new Fragment();
        tabs.fragments.addAll(Arrays.asList(news, photos));
        tabs.titles.addAll(Arrays.asList("الأخبار", "الصور"));
        TabLayout tabLayout = show(activity, tabs);
        assertEquals("الصور", tabLayout.getTabAt(1).getText().toString());
        assertTrue(news.isResumed() && photos.isAdded());

        Fragment videos = new Fragment();
        TitledFragmentPagerAdapter titled = new TitledFragmentPagerAdapter(activity, activity.getSupportFragmentManager(),
                new ArrayList<>(Arrays.asList("الفيديو")), Arrays.asList(videos));
        assertEquals("الفيديو", show(activity, titled).getTabAt(0).getText().toString());
        assertTrue(videos.isResumed());
    }

    private TabLayout show(AppCompatActivity activity, PagerAdapter adapter) {
        LinearLayout root = new LinearLayout(activity);
        TabLayout tabLayout = new TabLayout(activity);
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        root.addView(tabLayout);
        root.addView(pager);
        activity.setContentView(root);
        pager.setAdapter(adapter);
        tabLayout.setupWithViewPager(pager);
        shadowOf(Looper.getMainLooper()).idle();
        return tabLayout;
    }
}
