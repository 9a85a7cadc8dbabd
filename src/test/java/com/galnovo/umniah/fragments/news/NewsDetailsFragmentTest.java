/*
 * Opens a news item through the news_id launch extra and walks its actions in turn against the
 * backend. The text loads, and a like adds one stored record for content 1 that a second tap
 * removes. Share builds a chooser whose link leads back to LandingActivity, save succeeds once
 * storage is granted, and comments opens with post_id 1.
 */
package com.galnovo.umniah.fragments.news;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.fragments.Screens.tap;
import static com.galnovo.umniah.fragments.Screens.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.news.ui.CommentsFragment;

/** A news item opened by its link (news_id): its text, like and unlike, share, save and comments. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailsFragmentTest {

    @Rule
    public Screens app = new Screens();

    @Test
    public void showsTheItemAndCountsLikes() {
        LandingActivity activity = app.start("news_id", "1");
        NewsDetailsFragment news = screen(activity);
        await(() -> news.titleView.getText().toString().equals("الفيصلي يفوز على الوحدات"));
        assertTrue(news.descView.getText().toString().startsWith("فاز الفيصلي على الوحدات"));

        news.likeButton.performClick();
        await(() -> app.backend.stored("likes").size() == 1);
        assertEquals("1", app.backend.stored("likes").get(0).getAsJsonObject().get("content_id").getAsString());
        // A second tap on the same button undoes the like, so the stored count returns to zero.
        news.likeButton.performClick();
        await(() -> app.backend.stored("likes").size() == 0);

        news.shareLayout.performClick();
        // The main looper is run three seconds ahead before the started activity is read, and the
        // share intent is expected only after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The started intent carries the share inside EXTRA_INTENT, as a chooser does, so the text
        // is read from the inner intent.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("news_id=1"));
        // the shared link opens the app
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(text.substring(text.lastIndexOf('\n') + 1))).addCategory(Intent.CATEGORY_BROWSABLE);
        // The link is the text after the last newline, and the package manager must list
        // LandingActivity first for a browsable view of it.
        assertEquals(LandingActivity.class.getName(), app.context.getPackageManager().queryIntentActivities(link, 0).get(0).activityInfo.name);

        shadowOf((Application) app.context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(app.context.getString(R.string.upload_sucess), tap(news.getView().findViewById(R.id.bnSave), false));

        news.commentsButton.performClick();
        CommentsFragment comments = screen(activity);
        assertEquals(1, comments.getArguments().getInt("post_id"));
    }
}
