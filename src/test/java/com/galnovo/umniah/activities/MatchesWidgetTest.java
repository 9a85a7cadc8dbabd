package com.galnovo.umniah.activities;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galnovo.umniah.faisaly.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home-screen widget, as the launcher's widget host updates it. */
@RunWith(RobolectricTestRunner.class)
public class MatchesWidgetTest {

    @Rule
    public final LandingActivityTest.Server server = new LandingActivityTest.Server();

    /** It shows the club's last match with its score and the next one from the backend; a tap opens the app. */
    @Test
    public void showsLastAndNextMatchAndOpensTheApp() {
        Context context = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        View widget = shadowOf(manager).getViewFor(shadowOf(manager).createWidget(MatchesWidget.class, R.layout.matches_widget));
        await(() -> text(widget, R.id.tvTeamName1).length() > 0);
        assertEquals("الفيصلي 3 - 1 الحسين إربد", text(widget, R.id.tvTeamName1) + " " + text(widget, R.id.tvTeamScore1)
                + " - " + text(widget, R.id.tvTeamScore2) + " " + text(widget, R.id.tvTeamName2));
        assertEquals("الفيصلي - الرمثا", text(widget, R.id.tvNextTeamNameHome) + " - " + text(widget, R.id.tvnextTeamNameAway));
        widget.findViewById(R.id.widgetLinear).performClick();
        assertEquals(LandingActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }
}
