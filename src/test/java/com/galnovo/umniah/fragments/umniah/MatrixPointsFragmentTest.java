package com.galnovo.umniah.fragments.umniah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.ServerInterceptor;
import com.galnovo.umniah.utilities.InfoDialogHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The coin matrix screen lists the tiers the points gateway sends for the stored line. */
@RunWith(RobolectricTestRunner.class)
public class MatrixPointsFragmentTest {

    private final MockWebServer server = new MockWebServer();
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty(ServerInterceptor.PROPERTY, server.url("/").toString());
        InfoDialogHelper.isInfoDialogShowing = false;
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSharedPreferences("faisaly", Context.MODE_PRIVATE).edit().putString("MOBILE_NO", "962781234567").apply();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(ServerInterceptor.PROPERTY);
        server.shutdown();
    }

    @Test
    public void listsTheTiersOfTheLine() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"ERROR_CODE\":\"0\",\"ERROR_DESC\":\"\",\"DATA\":["
                + "{\"POINTS\":\"100\",\"GIFT_DESC\":\"1 GB\"},{\"POINTS\":\"250\",\"GIFT_DESC\":\"3 GB\"}]}"));
        RecyclerView list = open().matrixRecycler;

        RecordedRequest request = server.takeRequest();
        assertEquals("/points/GetRedemptionMatrix", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("BILLING_NUMBER=962781234567"));
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("250", ((TextView) list.getChildAt(1).findViewById(R.id.tvPoints)).getText().toString());
    }

    @Test
    public void showsTheGatewayErrorWithAnEmptyList() {
        server.enqueue(new MockResponse().setBody("{\"ERROR_CODE\":\"5\",\"ERROR_DESC\":\"not eligible\"}"));
        RecyclerView list = open().matrixRecycler;

        await(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("not eligible", ((TextView) InfoDialogHelper.infoDialog.findViewById(R.id.alertDesriptionTitle)).getText().toString());
    }

    private MatrixPointsFragment open() {
        MatrixPointsFragment fragment = new MatrixPointsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
