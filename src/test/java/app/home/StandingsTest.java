package app.home;

import static app.home.ListRowsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.ServerInterceptor;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import api.models.TeamStatsResponse;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The league table: one row per team, each asking the server for its team's name and logo. */
@RunWith(RobolectricTestRunner.class)
public class StandingsTest {

    @Test
    public void rowsShowTheTableAndTheFetchedTeamName() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("{\"success\":true,\"data\":{\"name_ar\":\"نادي الفيصلي\",\"logo\":\"\"}}"));
            server.start();
            System.setProperty(ServerInterceptor.PROPERTY, server.url("/").toString());
            TeamStatsResponse response = new Gson().fromJson("{\"data\":[{\"team_id\":\"5\",\"name_ar\":\"x\","
                    + "\"play\":\"10\",\"win\":\"7\",\"lose\":\"1\",\"draw\":\"2\"},{\"team_id\":\"6\"}]}", TeamStatsResponse.class);
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            RecyclerView rv = new RecyclerView(activity);
            rv.setLayoutManager(new LinearLayoutManager(activity));
            rv.setAdapter(new TeamStandingsAdapter(activity, response.statistics));
            activity.setContentView(rv);
            shadowOf(Looper.getMainLooper()).idle();

            View first = rv.getChildAt(0);
            assertEquals("1", text(first, R.id.textview_id));
            assertEquals("7", text(first, R.id.textview_win));
            assertEquals("0", text(first, R.id.textview_total));
            RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
            assertEquals("/v1/team/view?id=5", request.getPath());
            long end = System.currentTimeMillis() + 10_000;
            while (!text(first, R.id.textview_team_name).equals(" الفيصلي") && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                SystemClock.sleep(20);
            }
            assertEquals(" الفيصلي", text(first, R.id.textview_team_name));
            assertEquals(1, server.getRequestCount());
        } finally {
            System.clearProperty(ServerInterceptor.PROPERTY);
        }
    }
}
