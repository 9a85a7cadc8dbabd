/*
 * Opens PhotoDetailsActivity with the full extras built by open(), against the backend of the
 * server rule, and drives it by clicks. One test posts a comment from the photo screen, opens the
 * comments screen with next, waits for that comment to be listed and posts a second comment there.
 * The other test checks the related row, the image tap and Save by reading the intents the
 * activity started through its Robolectric shadow. send() serves both hosts, the photo screen and
 * CommentActivity.
 */
package com.galnovo.umniah.activities;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.activities.LandingActivityTest.dialog;
import static com.galnovo.umniah.activities.LandingActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.galnovo.umniah.ShowScreen;
import com.galnovo.umniah.activities.wall.CommentActivity;
import com.galnovo.umniah.faisaly.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.news.ui.CommentBoxFragment;
import listeners.CommentItem;

/**
 * The photo screen (opened by intent: id, img, title, publish_date, related_content) with its
 * related items, comment box, comments screen and save button.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoDetailsActivityTest {

    /**
     * IMAGE goes in as the img extra and is expected back as the ImageURL extra of the viewer
     * intent, so a single constant keeps both sides equal.
     */
    private static final String IMAGE = "https://cdn.sports.example/4.jpg";
    @Rule
    public final LandingActivityTest.Server server = new LandingActivityTest.Server();
    private final Context context = RuntimeEnvironment.getApplication();

    /** A comment posted on the photo is kept and listed by its comments screen, which posts one too. */
    @Test
    public void commentsArePostedAndListed() {
        // Runs before the screen is built, so the screen has its effect from creation onward.
        ShowScreen.signIn(context);
        PhotoDetailsActivity photo = open();
        // Clicking the input opens the comment box that send() then finds by its tag.
        photo.commentEditText.performClick();
        send(photo, "صورة رائعة");
        await(() -> dialog(photo.getString(R.string.comment_inreview)) != null);
        dialog(photo.getString(R.string.comment_inreview)).findViewById(R.id.confirmButton).performClick();

        photo.commentsIcon.performClick();
        CommentActivity comments = next(photo);
        // items is null until the comments load, so the null check comes first; the size of 1
        // confirms the comment posted from the photo screen is the one listed.
        await(() -> comments.commentsAdapter.items != null && comments.commentsAdapter.items.size() == 1);
        assertEquals("صورة رائعة", ((CommentItem) comments.commentsAdapter.items.get(0)).content);
        // The loading flag being false shows the list load has finished, not only started.
        assertEquals(false, comments.viewModel.loadingObservable.get());
        comments.commentInput.performClick();
        send(comments, "هدف جميل");
        await(() -> dialog(photo.getString(R.string.comment_inreview)) != null);
        // Two stored comments: one sent from the photo screen and one from the comments screen.
        assertEquals(2, server.backend.stored("comments").size());
    }

    /** Related items load from the backend; a related item opens its own photo screen, the image the viewer, Save the download. */
    @Test
    public void relatedItemsImageAndSave() {
        PhotoDetailsActivity photo = open();
        LinearLayout related = photo.findViewById(R.id.listView);
        // The related_content extra "2" yields a single row.
        await(() -> related.getChildCount() == 1);
        related.getChildAt(0).findViewById(R.id.img).performClick();
        // getNextStartedActivity removes the intent it returns, so the next call reads the intent
        // started by the image tap rather than the one from the related row.
        assertEquals(2, shadowOf(photo).getNextStartedActivity().getIntExtra("id", 0));
        photo.imageView.performClick();
        assertEquals(IMAGE, shadowOf(photo).getNextStartedActivity().getStringExtra("ImageURL"));
        // The storage permission is granted before Save is clicked, so the save path runs with the
        // permission already held.
        shadowOf(photo.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        photo.saveButton.performClick();
        assertNotNull(dialog("تم تحميل بنجاح"));
    }

    /**
     * id 1 and related_content "2" are the values the related-row check relies on: the row it
     * clicks must start the screen with id 2.
     */
    private PhotoDetailsActivity open() {
        Intent intent = new Intent(context, PhotoDetailsActivity.class).putExtra("id", 1).putExtra("img", IMAGE)
                .putExtra("title", "صورة").putExtra("publish_date", "2025-01-10").putExtra("related_content", "2");
        return Robolectric.buildActivity(PhotoDetailsActivity.class, intent).setup().get();
    }

    /** Types the comment into the comment box the screen opened and sends it. */
    private static void send(FragmentActivity host, String text) {
        // The click that opened the box only scheduled it; idling the main looper attaches the
        // fragment so the tag lookup does not return null.
        shadowOf(Looper.getMainLooper()).idle();
        CommentBoxFragment box = (CommentBoxFragment) host.getSupportFragmentManager().findFragmentByTag("fragment_comment_box");
        box.commentInput.setText(text);
        box.getView().findViewById(R.id.comment_box_send).performClick();
    }
}
