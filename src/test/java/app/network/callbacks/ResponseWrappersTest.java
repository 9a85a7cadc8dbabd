package app.network.callbacks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.galnovo.umniah.ShowScreen;
import com.galnovo.umniah.managers.ConnectionManager;
import com.galnovo.umniah.managers.ServerInterceptor;
import com.galnovo.umniah.managers.SportsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import listeners.ResponseCallback;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The reply wrappers' error paths, which the backend stand-in never takes (the screens' own tests
 * cover the replies it serves): a failed reply passes through a parsing wrapper as an error, and a
 * line lookup whose ERROR_CODE is not "0" hands on its ERROR_DESC.
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseWrappersTest {

    private final MockWebServer server = new MockWebServer();
    private final Context context = RuntimeEnvironment.getApplication();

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
    public void errorsReachTheScreen() {
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("{\"ERROR_CODE\":\"5\",\"ERROR_DESC\":\"الخط غير فعال\"}"));
        AtomicReference<Object> result = new AtomicReference<>();
        ResponseCallback screen = new ResponseCallback() {
            @Override public void onSuccess(Object response, String message) { result.set(response); }
            @Override public void onError(String error) { result.set("error: " + error); }
        };

        new ConnectionManager().sendRequest(context, "https://sports.example/v1/city/list", new HashMap<>(),
                new PackageCallback(new SportsManager(), screen));
        assertEquals(true, ((String) await(result)).startsWith("error"));

        ShowScreen.signIn(context);
        context.getSharedPreferences("faisaly", Context.MODE_PRIVATE).edit().putString("MOBILE_NO", "962780000001").commit();
        result.set(null);
        new CallbackFactory().fetchSubscriberDetails(context, 1, screen);
        assertEquals("error: الخط غير فعال", await(result));
    }

    /** Replies arrive on the main looper: idle it until one is there (10 s at most). */
    static Object await(AtomicReference<Object> result) {
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return result.get();
    }
}
