/*
 * Seeds one comment through the backend's comments endpoint, signs in and opens CommentActivity
 * with the integer ARTICLE_ID 1, then checks the data-bound list and the comment box. The seed
 * comes first so that the screen's first load returns it. Sending an empty comment from the box
 * must leave the box open, no load running and the backend still holding only the seeded comment.
 */
package app.ui.binding;

import static app.news.ui.NewsCategoriesFragmentTest.call;
import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.activities.LandingActivityTest.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galnovo.umniah.ShowScreen;
import com.galnovo.umniah.activities.LandingActivityTest;
import com.galnovo.umniah.activities.wall.CommentActivity;
import com.galnovo.umniah.faisaly.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URLEncoder;

import app.news.ui.CommentBoxFragment;

/**
 * The comments screen (CommentActivity, opened by intent with ARTICLE_ID as PhotoDetailsActivity
 * does): its data-bound rows and progress bar, and the comment box that ignores an empty text.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentBindingsTest {

    @Rule
    public LandingActivityTest.Server server = new LandingActivityTest.Server();

    @Test
    public void rowsShowTheCommentsAndTheBoxIgnoresEmptyText() throws Exception {
        // The Arabic text is percent-encoded as UTF-8 so it survives in the query string.
        call(server, "/v2/comments?content_id=1&user_id=1&description=" + URLEncoder.encode("مباراة رائعة", "UTF-8"));
        ShowScreen.signIn(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("ARTICLE_ID", 1);
        try (ActivityController<CommentActivity> c = Robolectric.buildActivity(CommentActivity.class, intent).setup()) {
            CommentActivity comments = c.get();
            await(() -> comments.commentsAdapter.getItemCount() == 1);
            // Once the item is listed, the bound progress bar is gone.
            assertEquals(View.GONE, comments.binding.progressBar.getVisibility());
            // DataBindingUtil.getBinding gives the binding of the first laid-out row, whose fields
            // hold the comment's text and timestamp.
            ProfileItemBinding row = DataBindingUtil.getBinding(laidOut(comments.commentsRecycler).getChildAt(0));
            assertEquals("مباراة رائعة", row.primaryText.getText().toString());
            // The timestamp text begins with "20", the first digits of a four-digit year.
            assertTrue(row.tertiaryText.getText().toString().startsWith("20"));

            comments.commentInput.performClick();
            // Idling the main looper runs the pending fragment transaction, so the box can then be
            // found by its tag.
            shadowOf(Looper.getMainLooper()).idle();
            CommentBoxFragment box = (CommentBoxFragment) comments.getSupportFragmentManager().findFragmentByTag("fragment_comment_box");
            box.getView().findViewById(R.id.comment_box_send).performClick();
            assertTrue(box.isAdded());
            // The loading flag stays false, so no send was started.
            assertEquals(false, comments.viewModel.loadingObservable.get());
            assertEquals(1, server.backend.stored("comments").size());
        }
    }
}
