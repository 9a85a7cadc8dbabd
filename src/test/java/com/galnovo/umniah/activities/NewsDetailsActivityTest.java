/*
 * Opens NewsDetailsActivity by intent against the backend held by the JUnit server rule, then
 * checks what the screen shows and what it sends. The first test drives the main looper until the
 * related list fills, then reads the title. The second test opens the comment box fragment by
 * clicking the comment input, types and sends a comment, and reads the comment back from the
 * backend store. Each test closes its ActivityController through try-with-resources.
 */
package com.galnovo.umniah.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovo.umniah.faisaly.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.news.ui.CommentBoxFragment;

/** A news item opened by id shows its title and a row for each related item; its comment goes for review. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailsActivityTest {

    /**
     * JUnit sets this rule up for each test; its backend is what server.backend.stored reads after
     * the screen has sent data.
     */
    @Rule
    public LandingActivityTest.Server server = new LandingActivityTest.Server();


    @Test
    public void showsTheItemAndItsRelatedItems() {
        // The id extra picks the news item the screen loads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity.class)
                .putExtra("id", 1).putExtra("publish_date", "2025-01-10");
        // setup() takes the activity through create, start and resume, and try-with-resources
        // closes the controller so the activity is torn down even when an assertion fails.
        try (ActivityController<NewsDetailsActivity> c = Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup()) {
            LinearLayout related = c.get().findViewById(R.id.listView);
            // The related rows arrive asynchronously, so the loop idles the main looper and sleeps
            // 20 ms between checks for up to 10_000 ms; if no row arrives it simply ends, and the
            // count assertion then fails with 0.
            long end = System.currentTimeMillis() + 10_000;
            while (related.getChildCount() == 0 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                SystemClock.sleep(20);
            }
            // Exactly one related row is expected for item id 1.
            assertEquals(1, related.getChildCount());
            assertEquals("الفيصلي يفوز على الوحدات", ((TextView) c.get().findViewById(R.id.title)).getText().toString());
        }
    }

    /** A comment from the comment box goes to the backend, for review. */
    @Test
    public void commentIsSentForReview() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity.class).putExtra("id", 1);
        try (ActivityController<NewsDetailsActivity> c = Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup()) {
            c.get().findViewById(R.id.chat_edit_text1).performClick();
            // The click only schedules the fragment transaction; committing it at once lets
            // findFragmentByTag on the next line find the box instead of returning null.
            c.get().getSupportFragmentManager().executePendingTransactions();
            Dialog box = ((CommentBoxFragment) c.get().getSupportFragmentManager().findFragmentByTag("fragment_comment_box")).getDialog();
            ((EditText) box.findViewById(R.id.comment_box_input)).setText("مبروك للفريق");
            box.findViewById(R.id.comment_box_send).performClick();
            // The in-review message marks the end of the send, so the backend store is read only
            // after it is shown.
            LandingActivityTest.await(() -> LandingActivityTest.dialog(c.get().getString(R.string.comment_inreview)) != null);
            assertEquals("مبروك للفريق", server.backend.stored("comments").get(0).getAsJsonObject().get("description").getAsString());
        }
    }
}
