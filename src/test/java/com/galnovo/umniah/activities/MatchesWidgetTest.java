/*
 * Creates MatchesWidget through Robolectric's AppWidgetManager shadow and follows two updates. The
 * first runs against a MockWebServer whose reply has an empty data object; the second runs against
 * the backend the Server rule starts. The view the shadow returns for the widget id is kept and
 * read after each update, so sections hidden by the first reply must show again after the second.
 * A click on the widget's root layout must start LandingActivity.
 */
package com.galnovo.umniah.activities;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.ServerInterceptor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The home-screen widget, as the launcher's widget host updates it. */
@RunWith(RobolectricTestRunner.class)
public class MatchesWidgetTest {

    /**
     * A fresh backend for each test; the rule also clears the server property afterwards, undoing
     * the override below.
     */
    @Rule
    public final LandingActivityTest.Server server = new LandingActivityTest.Server();

    /**
     * It shows the club's last match with its score and the next one from the backend, also after
     * an update without them hid their sections; a tap opens the app.
     */
    @Test
    public void showsLastAndNextMatchAndOpensTheApp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int id;
        View widget;
        try (MockWebServer none = new MockWebServer()) {
            // An empty data object has no last or next match; createWidget runs the first update
            // against this server.
            none.enqueue(new MockResponse().setBody("{\"success\":true,\"data\":{}}"));
            System.setProperty(ServerInterceptor.PROPERTY, none.url("/").toString());
            id = shadowOf(manager).createWidget(MatchesWidget.class, R.layout.matches_widget);
            widget = shadowOf(manager).getViewFor(id);
            // The section is hidden only after the reply, so this is polled; the server closes at
            // the end of the block, before the second update.
            await(() -> widget.findViewById(R.id.Nextlayout).getVisibility() == View.GONE);
        }
        // Points back at the rule's backend and calls onUpdate with the same id, so the same kept
        // view is updated.
        System.setProperty(ServerInterceptor.PROPERTY, server.backend.baseUrl());
        new MatchesWidget().onUpdate(context, manager, new int[]{id});
        // A non-empty first team name marks that the second reply has been applied.
        await(() -> text(widget, R.id.tvTeamName1).length() > 0);
        // Every section hidden by the first update must be visible again.
        for (int section : new int[]{R.id.layoutprev, R.id.tvNextMatchTitle, R.id.Nextlayout}) {
            assertEquals(View.VISIBLE, widget.findViewById(section).getVisibility());
        }
        // The score line is put together from four views as name1 score1 - score2 name2.
        assertEquals("الفيصلي 3 - 1 الحسين إربد", text(widget, R.id.tvTeamName1) + " " + text(widget, R.id.tvTeamScore1)
                + " - " + text(widget, R.id.tvTeamScore2) + " " + text(widget, R.id.tvTeamName2));
        assertEquals("الفيصلي - الرمثا", text(widget, R.id.tvNextTeamNameHome) + " - " + text(widget, R.id.tvnextTeamNameAway));
        widget.findViewById(R.id.widgetLinear).performClick();
        // Read from the application's shadow, since the widget has no activity of its own where
        // the start could be recorded.
        assertEquals(LandingActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reads the text of the TextView with this id in the widget.
     */
    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }
}
