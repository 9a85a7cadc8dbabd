/*
 * Starts FullImageFragment as an activity with three copies of one image path, three titles and
 * FirstIndex 1. It checks that the pager, the dot tabs and the title follow that index, and that
 * the close button finishes the activity.
 */
package com.galnovo.umniah.fragments.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galnovo.umniah.faisaly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** The full-screen gallery opens on the tapped picture with its title and closes on its button. */
@RunWith(RobolectricTestRunner.class)
public class FullImageFragmentTest {

    @Test
    public void opensOnTheChosenPictureAndCloses() {
        // A real drawable from the app's sources gives the pager a file path that exists, and that
        // same path fills all three pages.
        String image = new File("src/main/res/drawable/wplaceholder.png").getAbsolutePath();
        Intent intent = new Intent()
                .putStringArrayListExtra("Object", new ArrayList<>(Arrays.asList(image, image, image)))
                .putStringArrayListExtra("Titles", new ArrayList<>(Arrays.asList("one", "two", "three")))
                .putExtra("FirstIndex", 1);
        try (ActivityController<FullImageFragment> c = Robolectric.buildActivity(FullImageFragment.class, intent).setup()) {
            FullImageFragment activity = c.get();
            assertEquals(3, activity.pager.getAdapter().getCount());
            // FirstIndex 1 selects the second page, so the title shown is the second of the three.
            assertEquals(1, activity.pager.getCurrentItem());
            assertEquals(3, activity.tabDots.getTabCount());
            assertEquals("two", activity.tvTitle.getText().toString());

            activity.findViewById(R.id.bnClose).performClick();
            assertTrue(activity.isFinishing());
        }
    }
}
