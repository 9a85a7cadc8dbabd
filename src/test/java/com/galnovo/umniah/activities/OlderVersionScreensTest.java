package com.galnovo.umniah.activities;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.activities.LandingActivityTest.dialog;
import static com.galnovo.umniah.activities.LandingActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.SessionHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Screens of another app version that nothing opens, opened by intent: the standings
 * (TournamentDetailActivity, extra "id"), old tickets with customer care, and the bare
 * tournament video screen (no extras).
 */
@RunWith(RobolectricTestRunner.class)
public class OlderVersionScreensTest {

    @Rule
    public final LandingActivityTest.Server server = new LandingActivityTest.Server();
    private final Context context = RuntimeEnvironment.getApplication();

    /** The standings of the tournament the "id" extra names, one row per team from the backend. */
    @Test
    public void standingsListTheTournamentsTeams() {
        Intent intent = new Intent(context, TournamentDetailActivity.class).putExtra("id", 1);
        TournamentDetailActivity standings = Robolectric.buildActivity(TournamentDetailActivity.class, intent).setup().get();
        await(() -> standings.adapter != null);
        assertEquals(4, standings.adapter.getItemCount());
    }

    /** Old tickets keeps the stored line in international form and goes back to customer care, which loads the categories, then a category's subcategories; sending without a category asks for one. */
    @Test
    public void oldTicketsLeadToCustomerCareCascade() throws Exception {
        context.getSharedPreferences(SessionHelper.PREFS_NAME, 0).edit().putString(SessionHelper.PHONE_KEY, "0781234567").commit();
        OldTicketsActivity tickets = Robolectric.buildActivity(OldTicketsActivity.class).setup().get();
        assertEquals("962781234567", SessionHelper.servicePhone);
        tickets.onBackPressed();
        CustomerCareActivity care = next(tickets);
        await(() -> care.categoryNames.size() == 3);
        care.send(null);
        assertNotNull(dialog("يرجى تحديد الفئة"));
        dialog("يرجى تحديد الفئة").findViewById(R.id.confirmButton).performClick();
        care.categorySpinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> care.subcategoryNames.size() == 3);
        assertEquals("انقطاع الخدمة", care.subcategoryNames.get(2));
    }

    /** The tournament video screen shows the live-stream layout and ignores Back. */
    @Test
    public void videoScreenIgnoresBack() {
        VideoViewWebTournament video = Robolectric.buildActivity(VideoViewWebTournament.class).setup().get();
        assertNotNull(video.findViewById(R.id.webView));
        video.onBackPressed();
        assertFalse(video.isFinishing());
    }
}
