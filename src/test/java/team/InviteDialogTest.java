package team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static players.PlayerInfoFragmentTest.await;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galnovo.umniah.managers.ServerInterceptor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Inviting a player: the number typed is sent with the team and the inviting user. */
@RunWith(RobolectricTestRunner.class)
public class InviteDialogTest {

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
    public void sendsTheInvitationAndCloses() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"statusCode\":200,\"data\":[]}"));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSharedPreferences("faisaly", Context.MODE_PRIVATE).edit().putInt("USER_ID", 4).commit();
        InviteDialog dialog = new InviteDialog();
        Bundle args = new Bundle();
        args.putInt("param_team_id", 12);
        dialog.setArguments(args);
        dialog.showNow(activity.getSupportFragmentManager(), "dialog");

        dialog.sendButton.performClick();
        assertEquals(0, server.getRequestCount());

        dialog.phoneInput.setText("0791234567");
        dialog.sendButton.performClick();
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/v1/team/invite", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("team_id=12") && body.contains("user_id=4") && body.contains("msisdn=0791234567"));
        await(() -> !dialog.isAdded());
        assertFalse(dialog.isAdded());
    }
}
