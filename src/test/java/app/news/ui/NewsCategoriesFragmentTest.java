/*
 * Tests the news tabs that LandingActivity opens for screen_id 1. It also supplies two static
 * helpers that other screen tests import: signedIn stores a line and the backend's user id the way
 * a first start does, and call hits the backend directly to stage what an earlier session did.
 * tab() waits for the pager, moves to a tab, and waits until that tab's list is resumed and holds
 * items. The tests cover the lists with the user's likes, an unlike applied on the main thread,
 * scrolling past the last page, and the fans' create-content form posting to the backend.
 */
package app.news.ui;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.activities.LandingActivityTest.dialog;
import static com.galnovo.umniah.activities.LandingActivityTest.laidOut;
import static com.galnovo.umniah.activities.LandingActivityTest.shown;
import static com.galnovo.umniah.fragments.tournaments.BackendScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.galnovo.umniah.ShowScreen;
import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.activities.LandingActivityTest;
import com.galnovo.umniah.faisaly.R;
import com.fxn.pix.Pix;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

import app.home.TabsPagerAdapter;

/** The news tabs (screen_id 1): one list per sub-category, likes, and the fans' "create content" form. */
@RunWith(RobolectricTestRunner.class)
public class NewsCategoriesFragmentTest {

    @Rule
    public LandingActivityTest.Server server = new LandingActivityTest.Server();
    private final Context context = RuntimeEnvironment.getApplication();

    /** Signs the number in as the app does: an earlier start stored the backend's user id; returns it. */
    public static int signedIn(Context context, String msisdn) {
        // SPORTS_ID is reset to 0 so the wait below succeeds only once this start has written a
        // new id.
        ShowScreen.signIn(context);
        context.getSharedPreferences("faisaly", 0).edit().putString("phone", msisdn).putString("MOBILE_NO", msisdn)
                .putInt("SPORTS_ID", 0).commit();
        // A throwaway activity start fetches and stores the user id. The controller closes once
        // the id is there.
        try (ActivityController<LandingActivity> c = Robolectric.buildActivity(LandingActivity.class).setup()) {
            await(() -> context.getSharedPreferences("faisaly", 0).getInt("SPORTS_ID", 0) != 0);
        }
        int id = context.getSharedPreferences("faisaly", 0).getInt("SPORTS_ID", 0);
        // The same id is copied to USER_ID as well and returned to the caller.
        context.getSharedPreferences("faisaly", 0).edit().putInt("USER_ID", id).commit();
        return id;
    }

    /** A call straight to the backend, for what an earlier session did. */
    public static String call(LandingActivityTest.Server server, String path) throws Exception {
        // Requests the backend's base URL joined with the path and returns the whole reply body as
        // UTF-8 text.
        try (InputStream in = new URL(server.backend.baseUrl() + path).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /** The list of tab i, once its first page arrived. */
    private static NewsListFragment tab(LandingActivity activity, int i) {
        NewsCategoriesFragment news = (NewsCategoriesFragment) shown(activity);
        // The pager's adapter is set only after the categories reply arrives.
        await(() -> news.viewPager.getAdapter() != null);
        news.viewPager.setCurrentItem(i);
        // The adapter's fragment list is indexed like the tabs, so entry i is the list of tab i.
        NewsListFragment list = (NewsListFragment) ((TabsPagerAdapter) news.viewPager.getAdapter()).fragments.get(i);
        // The list must be resumed and hold items, meaning its first page has arrived.
        await(() -> list.isResumed() && !list.items.isEmpty());
        return list;
    }

    @Test
    public void tabsListTheirNewsWithTheUsersLikes() throws Exception {
        // The like is staged for the user id that signedIn returns, before the screen opens, so
        // the first item reads as liked with a count of 1.
        call(server, "/v2/likes?content_id=4&user_id=" + signedIn(context, "962781234567"));
        try (ActivityController<LandingActivity> c = open("screen_id", "1")) {
            NewsListFragment first = tab(c.get(), 0);
            NewsCategoriesFragment news = (NewsCategoriesFragment) shown(c.get());
            assertEquals(3, news.tabLayout.getTabCount());
            assertEquals("الفريق الأول", news.tabLayout.getTabAt(0).getText().toString());
            assertEquals(3, first.items.size());
            assertEquals("ثلاثية في مرمى الحسين", first.items.get(0).getTitle());
            assertEquals("1", first.items.get(0).getLikecount());
            assertTrue(first.items.get(0).isLikednews());
            View row = laidOut(first.recyclerView).getChildAt(0);
            TextView count = row.findViewById(R.id.tv_likes_count);
            assertEquals("1", count.getText().toString());
            // unlike: its reply sets the count on the main thread
            Thread[] setOn = new Thread[1];
            // Records which thread changes the count. beforeTextChanged runs on every setText, so
            // it captures the setter's thread.
            count.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int a, int b, int c) { setOn[0] = Thread.currentThread(); }
                public void onTextChanged(CharSequence s, int a, int b, int c) { }
                public void afterTextChanged(Editable s) { }
            });
            row.findViewById(R.id.btnLike).performClick();
            await(() -> count.getText().toString().equals("0"));
            // The thread that set the text must be the main looper's thread.
            assertEquals(Looper.getMainLooper().getThread(), setOn[0]);
            // Tab 1 loads its own list, whose first item differs from tab 0's.
            assertEquals("انطلاق معسكر الناشئين", tab(c.get(), 1).items.get(0).getTitle());
        }
    }

    /** Scrolled to its end, a tab on its last page shows the loading row, then takes it away: nothing more to load. */
    @Test
    public void scrollingPastTheLastPageLoadsNothingMore() {
        ShowScreen.signIn(context);
        try (ActivityController<LandingActivity> c = open("screen_id", "1")) {
            NewsListFragment first = tab(c.get(), 0);
            // Measured and laid out only 100 px tall, so scrolling by 5000 px reaches the end and
            // triggers loading of the next page.
            first.recyclerView.measure(0, 0);
            first.recyclerView.layout(0, 0, 1000, 100);
            first.recyclerView.scrollBy(0, 5000);
            // The null item is the loading row appended while the next page is requested.
            assertTrue(first.items.contains(null));
            // On the last page the reply adds nothing. The null is removed, the three items stay,
            // and the adapter is no longer loading.
            await(() -> !first.items.contains(null));
            assertEquals(3, first.items.size());
            assertTrue(!first.adapter.loading);
        }
    }

    /** A picture in the phone's gallery (what the picker offers), by its file path. */
    private String galleryPicture() {
        // Inserts a JPEG row into the MediaStore and reads back its DATA column, the file path
        // that the picker returns.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "fans.jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri row = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (Cursor c = context.getContentResolver().query(row, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    @Test
    public void fansPostAPictureWithTitleAndText() {
        signedIn(context, "962781234567");
        try (ActivityController<LandingActivity> c = open("screen_id", "1")) {
            NewsListFragment fans = tab(c.get(), 2);
            assertEquals(View.VISIBLE, fans.createButton.getVisibility());
            fans.createButton.performClick();
            CreateContentFragment form = (CreateContentFragment) shown(c.get());
            // An empty submit is refused: a missing-image dialog appears and the title field gets
            // an error.
            form.submitButton.performClick();
            assertNotNull(dialog(context.getString(R.string.must_select_img)));
            assertNotNull(form.titleInput.getError());

            form.imageView.performClick();
            // Tapping the image starts the Pix picker. receiveResult hands back the gallery path
            // as if it had been chosen.
            Intent picker = shadowOf(c.get()).getNextStartedActivity();
            assertEquals(Pix.class.getName(), picker.getComponent().getClassName());
            ArrayList<String> picked = new ArrayList<>(Collections.singletonList(galleryPicture()));
            shadowOf(c.get()).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(Pix.IMAGE_RESULTS, picked));
            form.titleInput.setText("جماهير القمة");
            form.descInput.setText("صورة من المدرج الشمالي");
            form.submitButton.performClick();

            // The received-order dialog appears after the post reply, and the form has closed back
            // to the news tabs.
            await(() -> dialog(context.getString(R.string.recived_order)) != null);
            assertEquals(NewsCategoriesFragment.class, shown(c.get()).getClass());
            // The newest stored content is the post just sent.
            JsonObject post = server.backend.stored("contents").get(server.backend.stored("contents").size() - 1).getAsJsonObject();
            assertEquals("جماهير القمة", post.get("title_ar").getAsString());
            assertEquals(49, post.get("sub_category_id").getAsInt());
            // The post's image field is the picked file path itself.
            assertEquals(picked.get(0), post.get("image").getAsString());

            // the news menu opens the same form
            shadowOf(c.get()).clickMenuItem(R.id.create_content);
            // The menu item opens the form even though the fans tab is not the one selected.
            assertEquals(CreateContentFragment.class, shown(c.get()).getClass());
        }
    }
}
