package app.home;

import static app.home.ListRowsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.media.FullImageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import api.models.Article;
import api.models.CategoryItem;

/** The image gallery: category rows of thumbnails, and a tap that opens the full-screen viewer. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    private static final String IMG1 = new File("src/main/res/drawable/wplaceholder.png").getAbsolutePath();
    private static final String IMG2 = new File("src/main/res/drawable/logo_faisaly.png").getAbsolutePath();

    @Test
    public void thumbnailOpensTheViewerOnEveryPictureOfItsCategory() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CategoryItem other = new CategoryItem("رياضات أخرى", "2", "", "0");
        CategoryItem club = new CategoryItem("النادي", "1", "", "0");
        club.setImageModels(new ArrayList<>(Arrays.asList(new Article(1, IMG1, "", "الأولى", ""),
                new Article(2, IMG2, "", "الثانية", ""))));
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(new CategoryAdapter(activity, Arrays.asList(other, club)));
        activity.setContentView(rv);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.linearItem).getVisibility());
        assertEquals("النادي", text(rv.getChildAt(1), R.id.tvTitle));
        RecyclerView pictures = rv.getChildAt(1).findViewById(R.id.rvHorizontal);
        View second = pictures.getChildAt(1).findViewById(R.id.thumbnail);
        second.performClick();
        second.performClick();
        shadowOf(activity).getNextStartedActivity();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullImageFragment.class.getName(), intent.getComponent().getClassName());
        assertEquals(Arrays.asList(IMG1, IMG2), intent.getStringArrayListExtra("Object"));
        assertEquals(1, intent.getIntExtra("FirstIndex", -1));

        try (ActivityController<FullImageFragment> viewer = Robolectric.buildActivity(FullImageFragment.class, intent).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, viewer.get().pager.getAdapter().getCount());
            assertEquals(1, viewer.get().pager.getCurrentItem());
            assertEquals("الثانية", viewer.get().tvTitle.getText().toString());
        }
    }
}
