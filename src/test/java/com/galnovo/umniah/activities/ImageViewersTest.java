/*
 * Starts ImageActivity, ZoomImageActivity and ShowImage, giving each the same local drawable's
 * path under the extra that viewer reads, and waits for the image view to get a drawable.
 * awaitImage polls the main looper for up to ten seconds because the load finishes off the main
 * thread.
 */
package com.galnovo.umniah.activities;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ImageView;

import com.galnovo.umniah.faisaly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/** The image viewers show the image their extra names. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewersTest {

    /**
     * The relative path resolves against the working directory, so the tests expect to run from
     * the module's root.
     */
    private static final String IMAGE = new File("src/main/res/drawable/wplaceholder.png").getAbsolutePath();

    @Test
    public void imageActivityShowsImgExtra() {
        // Only the extra matters here, since each viewer reads the image path under its own key,
        // in this case img.
        Intent intent = new Intent().putExtra("img", IMAGE);
        try (ActivityController<ImageActivity> c = Robolectric.buildActivity(ImageActivity.class, intent).setup()) {
            awaitImage(c.get(), R.id.iv_zoomable);
        }
    }

    @Test
    public void zoomImageActivityShowsImagepathAndCloses() {
        Intent intent = new Intent().putExtra("Imagepath", IMAGE);
        try (ActivityController<ZoomImageActivity> c = Robolectric.buildActivity(ZoomImageActivity.class, intent).setup()) {
            awaitImage(c.get(), R.id.zoomImageView);
            // The close button finishes the activity.
            c.get().findViewById(R.id.bnClose).performClick();
            assertTrue(c.get().isFinishing());
        }
    }

    @Test
    public void showImageShowsImageUrl() {
        Intent intent = new Intent().putExtra("ImageURL", IMAGE);
        try (ActivityController<ShowImage> c = Robolectric.buildActivity(ShowImage.class, intent).setup()) {
            awaitImage(c.get(), R.id.showImageView);
        }
    }

    /** Glide decodes off the main thread: idle the main looper until the view has its drawable. */
    static void awaitImage(Activity activity, int id) {
        ImageView view = activity.findViewById(id);
        // The deadline bounds the wait at ten seconds of wall-clock time.
        long end = System.currentTimeMillis() + 10_000;
        while (view.getDrawable() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Sleeping between idles gives the background load time to post its result to the main
            // looper.
            SystemClock.sleep(20);
        }
        // A timeout leaves the drawable null, and the test fails with this message.
        assertNotNull("no image shown", view.getDrawable());
    }
}
