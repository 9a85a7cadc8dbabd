/*
 * Reaches the about screen in two taps, home's about tile and then a row of the media menu, and
 * waits until BriefFragment's text view holds the about text from the backend.
 */
package com.galnovo.umniah.fragments.brief;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.activities.LandingActivityTest.laidOut;
import static com.galnovo.umniah.fragments.Screens.screen;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home2.HomeFragment;
import app.media.MediaMainFragment;

/** The about screen shows the club's about text that the backend holds. */
@RunWith(RobolectricTestRunner.class)
public class BriefFragmentTest {

    @Rule
    public Screens app = new Screens();

    /** Home's about tile, then the media menu's last row. */
    @Test
    public void showsTheAboutText() {
        LandingActivity activity = app.start();
        HomeFragment home = screen(activity);
        home.getView().findViewById(R.id.about).performClick();
        MediaMainFragment menu = screen(activity);
        // Child 4 is the fifth row on screen; the media menu sets the row order.
        laidOut(menu.recyclerView).getChildAt(4).performClick();
        BriefFragment brief = screen(activity);
        // Only the start of the text is compared, so the check holds whatever follows it.
        await(() -> brief.tvBrief.getText().toString().startsWith("نادي رياضي أردني تأسس عام 1932"));
    }
}
