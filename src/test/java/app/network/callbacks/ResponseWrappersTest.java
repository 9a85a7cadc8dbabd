package app.network.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.galnovo.umniah.application.AppController;
import com.galnovo.umniah.managers.ConnectionManager;
import com.galnovo.umniah.managers.ServerInterceptor;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.models.cities.CitiesResponse;
import com.galnovo.umniah.models.getnewsv2.GetNewsV2Wrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import api.models.RegistrationConfig;
import api.models.SubscriberDetails;
import cities.CityModel;
import listeners.ResponseCallback;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import storage.StorageHelper;

/**
 * The reply wrappers as the screens use them, against a local server: a parsing wrapper hands on
 * its model and passes errors through, the Retrofit news callback hands the parsed page on in a
 * Bundle, and the subscriber lookup splits replies by their error code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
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

    /** The team form's city list (v1/city/list): the reply becomes the cities the spinner lists. */
    @Test
    public void cityListIsParsedAndErrorsPassThrough() {
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"data\":[{\"id\":3,\"title_ar\":\"إربد\"}]}"));
        server.enqueue(new MockResponse().setResponseCode(500));
        AtomicReference<Object> result = new AtomicReference<>();
        ResponseCallback screen = new ResponseCallback() {
            @Override public void onSuccess(Object response, String message) { result.set(response); }
            @Override public void onError(String error) { result.set("error"); }
        };

        new ConnectionManager().sendRequest(context, "https://sports.example/v1/city/list", new HashMap<>(),
                new PackageCallback(new SportsManager(), screen));
        CitiesResponse cities = (CitiesResponse) await(result);
        CityModel city = cities.getCitiesModels().get(0);
        assertTrue(cities.isSuccess());
        assertEquals("إربد", city.getTitle_ar());
        assertEquals(3, city.getCityID());

        result.set(null);
        new ConnectionManager().sendRequest(context, "https://sports.example/v1/city/list", new HashMap<>(),
                new PackageCallback(new SportsManager(), screen));
        assertEquals("error", await(result));
    }

    /** The news list (v2/contents): the page reaches the list's handler under "CustomModel". */
    @Test
    public void newsPageReachesSuccessHandler() {
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"statusCode\":200,\"data\":{\"items\":[{\"id\":12,"
                + "\"title_ar\":\"فوز\",\"images\":[\"a.png\"],\"related_content\":[\"7\"]}],\"metaData\":{\"pageCount\":4}}}"));
        AtomicReference<Object> result = new AtomicReference<>();
        Handler success = new Handler(Looper.getMainLooper()) {
            @Override public void handleMessage(Message msg) { result.set(msg.getData()); }
        };
        Handler failure = new Handler(Looper.getMainLooper()) {
            @Override public void handleMessage(Message msg) { result.set("failure"); }
        };
        String url = "https://api.example/v2/contents";
        new Retrofit.Builder().baseUrl(url + "/").client(new ConnectionManager().buildClient(url, context))
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(ConnectionManager.APIService.class).GET4(url, new HashMap<>())
                .enqueue(new NewsCallback(new SportsManager(), success, failure));

        GetNewsV2Wrapper page = (GetNewsV2Wrapper) ((Bundle) await(result)).getSerializable("CustomModel");
        assertEquals(4, page.getGetNewsV2Model().getMetaData().getPageCount());
        assertEquals(12, page.getGetNewsV2Model().getItems().get(0).getNewsID());
        assertEquals("7", page.getGetNewsV2Model().getItems().get(0).getRelated_content().get(0));
    }

    /** The profile tab's line details (msisdn_info): ERROR_CODE "0" hands them on, any other its text. */
    @Test
    public void subscriberDetailsFollowErrorCode() {
        context.getSharedPreferences("faisaly", Context.MODE_PRIVATE).edit().putString("MOBILE_NO", "962790000001").commit();
        RegistrationConfig keys = new RegistrationConfig();
        keys.setRegistrationKey("reg-1");
        StorageHelper.saveObject(context, "authKeys", keys);
        server.enqueue(new MockResponse().setBody("{\"ERROR_CODE\":\"0\",\"PACKAGE_ID\":\"77\"}"));
        server.enqueue(new MockResponse().setBody("{\"ERROR_CODE\":\"5\",\"ERROR_DESC\":\"الخط غير فعال\"}"));
        AtomicReference<Object> result = new AtomicReference<>();
        ResponseCallback screen = new ResponseCallback() {
            @Override public void onSuccess(Object response, String message) { result.set(response); }
            @Override public void onError(String error) { result.set(error); }
        };

        new CallbackFactory().fetchSubscriberDetails(context, 1, screen);
        assertEquals("77", ((SubscriberDetails) await(result)).getPACKAGEID());
        result.set(null);
        new CallbackFactory().fetchSubscriberDetails(context, 1, screen);
        assertEquals("الخط غير فعال", await(result));
    }

    /** Replies arrive on the main looper: idle it until one is there. */
    static Object await(AtomicReference<Object> result) {
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return result.get();
    }
}
