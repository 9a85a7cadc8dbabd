package app.news.ui;

import static app.news.ui.NewsCategoriesFragmentTest.signedIn;
import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.activities.LandingActivityTest.dialog;
import static com.galnovo.umniah.activities.LandingActivityTest.shown;
import static com.galnovo.umniah.fragments.tournaments.BackendScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.view.View;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.activities.LandingActivityTest;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.news.NewsDetailsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import api.models.CommentModel;

/** A news item (launch extra news_id) filled by NewsDetailsCallback, and its comments screen. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailsTest {

    @Rule
    public LandingActivityTest.Server server = new LandingActivityTest.Server();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void detailsFillAndACommentIsKeptAndListed() {
        signedIn(context, "962781234567");
        try (ActivityController<LandingActivity> c = open("news_id", "1")) {
            NewsDetailsFragment details = (NewsDetailsFragment) shown(c.get());
            // The details reply arrives asynchronously, so asserting before the title has text
            // would read an empty view.
            await(() -> details.titleView.length() > 0);
            assertEquals("الفيصلي يفوز على الوحدات", details.titleView.getText().toString());
            assertEquals("2025-01-10 21:00:00", details.dateView.getText().toString());
            assertTrue(details.descView.getText().toString().startsWith("فاز الفيصلي"));
            // The fragment's pendingIds must hold exactly one entry, the integer 2.
            assertEquals(Collections.singletonList(2), details.pendingIds);

            // Save is debounced (ClickGuard): a double tap saves once
            shadowOf(c.get().getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            View save = details.getView().findViewById(R.id.bnSave);
            // Counting dialogs first makes the check independent of dialogs shown earlier, so two
            // clicks must raise the count by exactly one.
            int shown = ShadowDialog.getShownDialogs().size();
            save.performClick();
            save.performClick();
            assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
            assertNotNull(dialog(context.getString(R.string.upload_sucess)));

            details.commentsButton.performClick();
            CommentsFragment comments = (CommentsFragment) shown(c.get());
            // A hidden progress bar marks the end of the first load, so the empty list seen next
            // is the backend's answer and not a list still loading.
            await(() -> comments.progressBar.getVisibility() != View.VISIBLE);
            assertEquals(0, comments.comments.size());
            comments.commentInput.setText("مباراة رائعة");
            comments.getView().findViewById(R.id.btnSendComment).performClick();
            await(() -> dialog(context.getString(R.string.comment_inreview)) != null);
            // The backend's comments store starts empty in this test, so one stored record is the
            // comment just sent.
            assertEquals(1, server.backend.stored("comments").size());

            // Reloading fetches the list again, so the comment appears only if the backend returns
            // it.
            comments.loadComments();
            await(() -> comments.comments.size() == 1);
            assertEquals("مباراة رائعة", ((CommentModel) comments.comments.get(0)).getCommentContent());
        }
    }
}
