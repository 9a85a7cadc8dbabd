package com.galnovo.umniah.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.galnovo.umniah.activities.LandingActivityTest;
import com.galnovo.umniah.application.AppController;
import com.galnovo.umniah.callbacks.OrderCallback;
import com.galnovo.umniah.models.PollVoteRequest;
import com.galnovo.umniah.models.PollVoteResponse;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import api.models.RegistrationConfig;
import api.models.SubscriberDetails;
import api.models.TeamsResponse;
import app.network.callbacks.CallbackFactory;
import app.network.team.PlayerListResponse;
import comments.CommentListResponse;
import listeners.ResponseCallback;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import player.PlayerResponse;
import retrofit2.Call;
import retrofit2.Response;
import storage.StorageHelper;

/**
 * The app's requests through its own managers to the backend stand-in on loopback (the server
 * setting points every placeholder host there), one per request style, parsed into the models.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class BackendRequestsTest {

    @Rule
    public LandingActivityTest.Server server = new LandingActivityTest.Server();
    private Context context;
    private final AtomicReference<Object> result = new AtomicReference<>();
    private final ResponseCallback screen = new ResponseCallback() {
        @Override public void onSuccess(Object response, String message) { result.set(response); }
        @Override public void onError(String error) { result.set("error:" + error); }
    };

    @Before
    public void start() {
        context = AppController.getAppContext();
    }

    /** GET (v1/team/players): the club team's players arrive as a PlayerListResponse. */
    @Test
    public void teamPlayersArriveParsed() {
        new SportsManager().getTeamPlayers(context, 1, 0, screen);
        PlayerListResponse players = (PlayerListResponse) await();
        assertTrue(players.isSuccess());
        assertEquals(3, players.getData().size());
        assertEquals("أحمد سمير", players.getData().get(0).getName_ar());
    }

    /** Form post (v2/comments): a comment posted on a news item is in its comment list next. */
    @Test
    public void postedCommentIsReadBack() {
        new SportsManager().postComment(context, "2", "1001", "مباراة رائعة", screen);
        await();
        result.set(null);
        new SportsManager().getComments(context, 2, screen);
        CommentListResponse comments = (CommentListResponse) await();
        assertEquals("مباراة رائعة", comments.getData().get(0).getCommentContent());
    }

    /** Secure post (v1/team/create, is_secure=yes): the created team is then the user's team. */
    @Test
    public void createdTeamBecomesTheUsersTeam() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new SportsManager().createTeam(activity, "77", "1", "img.png", "فريق الحي", "", "", "", screen);
        PlayerResponse created = (PlayerResponse) await();
        assertTrue(created.isSuccess());
        result.set(null);
        new SportsManager().getUserTeam(activity, "77", screen);
        TeamsResponse teams = (TeamsResponse) await();
        assertEquals(1, teams.getData().size());
        assertEquals(Integer.parseInt(created.getData().getId()), teams.getData().get(0).getTeam_id());
    }

    /** JSON post (v1/poll/savevote): a vote is kept and the poll's votes show it. */
    @Test
    public void pollVoteIsKept() {
        PollVoteRequest vote = new PollVoteRequest();
        vote.poll_id = 1;
        vote.user_id = 1001;
        vote.option_id = "يوسف الرواشدة";
        new PointsRequestManager().submitVote(vote, new OrderCallback() {
            @Override public void onResponse(Call<JsonElement> call, Response<JsonElement> response) { result.set("sent"); }
            @Override public void onFailure(String error) { result.set("error:" + error); }
        });
        assertEquals("sent", await());
        result.set(null);
        new PointsRequestManager().fetchVotes(context, 1, new com.galnovo.umniah.callbacks.ResponseCallback() {
            @Override public void onSuccess(Object response, String message) { result.set(response); }
        });
        PollVoteResponse.PollVote kept = ((PollVoteResponse) await()).data.get(0);
        assertEquals("يوسف الرواشدة", kept.option_id);
        assertEquals(1001, kept.user_id);
    }

    /**
     * The operator's gateway (msisdn_info, the profile's subscriber lookup): the gateway headers
     * go out on the placeholder host's request, and the line has no club package until billing
     * gives it one.
     */
    @Test
    public void gatewayLookupCarriesHeadersAndBillingDecides() throws Exception {
        context.getSharedPreferences("faisaly", Context.MODE_PRIVATE).edit()
                .putString("MOBILE_NO", "962791112222").putString("phone", "962791112222").commit();
        RegistrationConfig keys = new RegistrationConfig();
        keys.setRegistrationKey("k+1/2");
        StorageHelper.saveObject(context, "authKeys", keys);
        StorageHelper.saveToken(context, "", "Bearer t-1");

        MockWebServer gateway = new MockWebServer();
        gateway.enqueue(new MockResponse().setBody("{\"ERROR_CODE\":\"0\"}"));
        gateway.start();
        System.setProperty(ServerInterceptor.PROPERTY, gateway.url("/").toString());
        new CallbackFactory().fetchSubscriberDetails(context, 1, screen);
        await();
        RecordedRequest sent = gateway.takeRequest(5, TimeUnit.SECONDS);
        gateway.shutdown();
        assertTrue(sent.getPath().startsWith("/api/subscriptions/msisdn_info?in1="));
        assertEquals("android_149", sent.getHeader("Version"));
        assertEquals("ar", sent.getHeader("Language"));
        assertEquals("k%2B1%2F2", sent.getHeader("RegistrationKey"));
        assertEquals("962791112222", sent.getHeader("UserName"));
        assertEquals("Bearer t-1", sent.getHeader("Authorization"));

        StorageHelper.saveToken(context, "", "");
        System.setProperty(ServerInterceptor.PROPERTY, server.backend.baseUrl());
        result.set(null);
        new CallbackFactory().fetchSubscriberDetails(context, 1, screen);
        assertNull(((SubscriberDetails) await()).getPACKAGEID());
        server.backend.grantPackage("0791112222", "9001");
        result.set(null);
        new CallbackFactory().fetchSubscriberDetails(context, 1, screen);
        assertEquals("9001", ((SubscriberDetails) await()).getPACKAGEID());
    }

    /**
     * A stale token: the backend answers 401 and a plain request reports an error. (getWithLogout
     * then logs out through LandingActivity, which is not in the build yet.)
     */
    @Test
    public void staleTokenIsRefused() {
        StorageHelper.saveToken(context, "", "Bearer stale");
        new SportsManager().getTeam(context, 1, screen);
        assertEquals("error:", await());
    }

    /** Replies arrive on the main looper: idle it until one is there. */
    private Object await() {
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return result.get();
    }
}
