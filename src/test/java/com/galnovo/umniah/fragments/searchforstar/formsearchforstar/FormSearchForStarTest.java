package com.galnovo.umniah.fragments.searchforstar.formsearchforstar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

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

/** The search-for-star form checks its fields, sends them and returns to before the intro. */
@RunWith(RobolectricTestRunner.class)
public class FormSearchForStarTest {

    private final MockWebServer server = new MockWebServer();
    private AppCompatActivity activity;
    private FormSearchForStar form;

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty(ServerInterceptor.PROPERTY, server.url("/").toString());
        InfoDialogHelper.isInfoDialogShowing = false;
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // intro, cities and locations lie under the form on the back stack, as the flow opens them
        FragmentManager fm = activity.getSupportFragmentManager();
        for (int i = 0; i < 3; i++) {
            fm.beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
            fm.executePendingTransactions();
        }
        form = FormSearchForStar.newInstance("12");
        fm.beginTransaction().replace(android.R.id.content, form).addToBackStack(null).commit();
        fm.executePendingTransactions();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(ServerInterceptor.PROPERTY);
        server.shutdown();
    }

    @Test
    public void sendsTheFilledFormAndPopsTheFlow() throws Exception {
        fill("0781234567");
        server.enqueue(new MockResponse().setBody("{\"success\":true}"));
        form.bnRegister.performClick();

        RecordedRequest request = server.takeRequest();
        String body = request.getBody().readUtf8();
        assertEquals("/v1/searchforstar/register", request.getPath());
        assertTrue(body, body.contains("school_id=12") && body.contains("city=2") && body.contains("tshirt_size=3")
                && body.contains("phone=0781234567") && body.contains("birthday=2012-05-04"));
        FragmentManager fm = activity.getSupportFragmentManager();
        await(() -> fm.getBackStackEntryCount() == 0);
        assertTrue(InfoDialogHelper.infoDialog.isShowing());
    }

    @Test
    public void refusesMissingFieldsAndOtherNetworksWithoutSending() {
        form.bnRegister.performClick();
        assertEquals("\u0627\u0644\u0631\u062c\u0627\u0621 \u0627\u062f\u062e\u0627\u0644 \u062c\u0645\u064a\u0639 \u0627\u0644\u062e\u0627\u0646\u0627\u062a", message());
        InfoDialogHelper.infoDialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle(); // the register button takes taps again

        fill("0791234567");
        form.bnRegister.performClick();
        assertTrue(message().startsWith("\u0647\u0630\u0647 \u0627\u0644\u062e\u0627\u0635\u064a\u0629"));
        assertEquals(0, server.getRequestCount());
    }

    private void fill(String phone) {
        form.etFullname.setText("Ali Hasan");
        form.etNationality.setText("JO");
        form.etIdNo.setText("9981234567");
        form.etPhoneNo.setText(phone);
        form.etSonName.setText("Omar");
        form.etBornIn.setText("Amman");
        form.etBirthday.setText("2012-05-04");
        form.SpinnerAddress.setSelection(2);
        form.SpinnerPlayerplace.setSelection(1);
        form.SpinnerTshirt.setSelection(3);
    }

    private static String message() {
        return ((TextView) InfoDialogHelper.infoDialog.findViewById(R.id.alertDesriptionTitle)).getText().toString();
    }

    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
