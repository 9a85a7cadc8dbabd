/*
 * Adds a copy of the backend's first game, moved to 15 June 2021 under id 9001, then opens
 * CalenderMatches and waits until it has its match data. Picking a date through updateDate shows a
 * dialog for a day with a game. The test checks a played day's score and an upcoming day's
 * kick-off time, and that two days without games add no dialog.
 */
package com.galnovo.umniah.activities;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.galnovo.umniah.faisaly.R;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The match calendar holds the club's games from the backend; picking a played day shows that game's score, an upcoming one its kick-off time, another day nothing. */
@RunWith(RobolectricTestRunner.class)
public class CalenderMatchesTest {

    @Rule
    public final LandingActivityTest.Server server = new LandingActivityTest.Server();

    @Test
    public void playedDayShowsTheScore() {
        // the same game in an earlier season: 15 June 2021
        JsonObject earlier = server.backend.stored("games").get(0).getAsJsonObject();
        // A new id keeps the copy apart from the game it was taken from.
        earlier.addProperty("id", 9001);
        earlier.addProperty("date_start", "2021-06-15 18:00:00");
        server.backend.add("games", earlier);
        CalenderMatches calendar = Robolectric.buildActivity(CalenderMatches.class).setup().get();
        await(() -> calendar.matchData != null);
        // Months are zero-based, so this is 10 January 2025, a played game the home side won 2 to
        // 1.
        calendar.calendarView.updateDate(2025, 0, 10);
        Dialog game = ShadowDialog.getLatestDialog();
        assertEquals("الفيصلي", ((TextView) game.findViewById(R.id.tvHomeTeamName)).getText().toString());
        assertEquals("2", ((TextView) game.findViewById(R.id.tvHomeScore)).getText().toString());
        assertEquals("1", ((TextView) game.findViewById(R.id.tvAwayScore)).getText().toString());
        // Month 2 is March, so 7 March 2030 is an upcoming game shown with its 18:00 kick-off.
        calendar.calendarView.updateDate(2030, 2, 7);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvmatchDate)).getText().toString().endsWith("18:00"));
        int shown = ShadowDialog.getShownDialogs().size();
        calendar.calendarView.updateDate(2025, 1, 10);
        assertEquals("no game on 10 February", shown, ShadowDialog.getShownDialogs().size());
        // 15 June matches the copy's day and month but not its year, so picking a day must compare
        // the year too.
        calendar.calendarView.updateDate(2025, 5, 15);
        assertEquals("no game on 15 June 2025", shown, ShadowDialog.getShownDialogs().size());
    }
}
