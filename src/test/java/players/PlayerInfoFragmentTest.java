package players;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.galnovo.umniah.managers.ServerInterceptor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The player details screen asks v1/player/view for the chosen player and shows the reply. */
@RunWith(RobolectricTestRunner.class)
public class PlayerInfoFragmentTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        server.start();
        System.setProperty(ServerInterceptor.PROPERTY, server.url("/").toString());
    }

    @After
    public void stop() throws Exception {
        System.clearProperty(ServerInterceptor.PROPERTY);
        server.shutdown();
    }

    @Test
    public void showsTheChosenPlayer() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"statusCode\":200,\"data\":{\"number\":9,"
                + "\"nationality_ar\":\"أردني\",\"date_of_birth\":\"1997-01-11\",\"weight\":74,\"length\":\"181\","
                + "\"name_ar\":\"محمد\",\"description_ar\":\"مهاجم\",\"image\":\"\"}}"));
        PlayerInfoFragment fragment = new PlayerInfoFragment();
        Bundle args = new Bundle();
        args.putInt("player_id", 3);
        fragment.setArguments(args);
        show(fragment);

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().startsWith("/v1/player/view"));
        assertTrue(request.getBody().readUtf8().contains("id=3"));
        await(() -> fragment.progressBar.getVisibility() != View.VISIBLE);
        assertEquals("محمد", fragment.nameView.getText().toString());
        assertEquals("9", fragment.numberView.getText().toString());
        assertEquals("181", fragment.heightView.getText().toString());
        assertEquals("74", fragment.weightView.getText().toString());
    }

    /** Puts the fragment on a plain activity, as the host screen does. */
    public static AppCompatActivity show(androidx.fragment.app.Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** Replies arrive on the main looper: idle it until the condition holds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
