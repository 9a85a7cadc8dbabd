package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static players.PlayerInfoFragmentTest.await;
import static players.PlayerInfoFragmentTest.show;

import android.content.Context;
import android.view.View;

import com.galnovo.umniah.managers.ServerInterceptor;

import api.models.RegistrationConfig;
import storage.StorageHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The usage page lists the bundles the gateway grants the user's number, or says there are none. */
@RunWith(RobolectricTestRunner.class)
public class ActiveBundlesFragmentTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        server.start();
        System.setProperty(ServerInterceptor.PROPERTY, server.url("/").toString());
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("faisaly", Context.MODE_PRIVATE)
                .edit().putString("MOBILE_NO", "962791234567").commit();
        // a signed-in user: the gateway client sends the stored registration key
        RegistrationConfig keys = new RegistrationConfig();
        keys.setRegistrationKey("key");
        StorageHelper.saveObject(context, "authKeys", keys);
    }

    @After
    public void stop() throws Exception {
        System.clearProperty(ServerInterceptor.PROPERTY);
        server.shutdown();
    }

    @Test
    public void listsGrantedBundlesOrTheEmptyView() throws Exception {
        server.enqueue(new MockResponse().setBody("[{\"SERVICE_A_NAME\":\"باقة الإنترنت\",\"total\":\"10\",\"used\":\"4\",\"unit\":\"GB\"}]"));
        server.enqueue(new MockResponse().setBody("[]"));
        ActiveBundlesFragment fragment = new ActiveBundlesFragment();
        show(fragment);

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().startsWith("/api/bundles/granted_bundles/?in1=962791234567"));
        await(() -> fragment.recyclerView.getAdapter() != null);
        assertEquals(1, fragment.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, fragment.emptyView.getVisibility());

        fragment.onRefresh();
        await(() -> fragment.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fragment.refreshLayout.getVisibility());
    }
}
