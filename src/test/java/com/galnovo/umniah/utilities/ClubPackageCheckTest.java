package com.galnovo.umniah.utilities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import com.galnovo.umniah.application.AppController;
import com.galnovo.umniah.managers.ServerInterceptor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicBoolean;

import api.models.RegistrationConfig;
import api.models.SubscriberDetails;
import app.network.callbacks.CallbackFactory;
import listeners.ResponseCallback;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import storage.StorageHelper;

/**
 * The club-package checks: no package until the subscriber lookup answers, then only the club
 * whose package list holds the line's PACKAGE_ID.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class ClubPackageCheckTest {

    private final MockWebServer server = new MockWebServer();
    private Context context;

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty(ServerInterceptor.PROPERTY, server.url("/").toString());
        context = RuntimeEnvironment.getApplication();
        RegistrationConfig keys = new RegistrationConfig();
        keys.setRegistrationKey("reg-1");
        StorageHelper.saveObject(context, "authKeys", keys);
        context.getSharedPreferences("faisaly", Context.MODE_PRIVATE).edit().putString("MOBILE_NO", "962781234567").apply();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(ServerInterceptor.PROPERTY);
        server.shutdown();
    }

    @Test
    public void noPackageBeforeTheLookupAndOnlyTheMatchingClubAfter() {
        assertFalse(AppUtils.hasAlfasilyPackage(context));
        assertFalse(AppUtils.hasAlwehdatPackage(context));

        lookup("{\"ERROR_CODE\":\"0\",\"PACKAGE_ID\":\"77\","
                + "\"data\":{\"alfasily\":[{\"id\":\"77\"}],\"alwehdat\":[{\"id\":\"88\"}]}}");
        assertTrue(AppUtils.hasAlfasilyPackage(context));
        assertFalse(AppUtils.hasAlwehdatPackage(context));
    }

    @Test
    public void aLineOutsideTheClubListsHasNoPackage() {
        lookup("{\"ERROR_CODE\":\"0\",\"PACKAGE_ID\":\"12\",\"data\":{\"alfasily\":[{\"id\":\"77\"}],\"alwehdat\":[]}}");
        assertFalse(AppUtils.hasAlfasilyPackage(context));
        assertFalse(AppUtils.hasAlwehdatPackage(context));
    }

    /** The lookup as LandingActivity makes it, keeping the line's PACKAGE_ID where it does. */
    private void lookup(String reply) {
        server.enqueue(new MockResponse().setBody(reply));
        AtomicBoolean answered = new AtomicBoolean();
        new CallbackFactory().fetchSubscriberDetails(context, 1, new ResponseCallback() {
            @Override
            public void onSuccess(Object obj, String message) {
                context.getSharedPreferences("sportClubPrefs", Context.MODE_PRIVATE).edit()
                        .putString("PACKAGE_ID", ((SubscriberDetails) obj).PACKAGE_ID).commit();
                answered.set(true);
            }
        });
        long end = System.currentTimeMillis() + 10_000;
        while (!answered.get() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
        assertTrue("no answer", answered.get());
    }
}
