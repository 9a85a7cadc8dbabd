/*
 * Shows one game's details and lets the user enter a score expectation for it. onCreateView reads
 * the game id from the "param1" argument and the user id from shared preferences, shows the
 * progress bar and asks SportsManager for the game, with the reply going to MatchInfoCallback. It
 * also builds the Retrofit client that loadTimeZone uses, so loadTimeZone must not run before
 * onCreateView. The static helpers take the fragment and use its public fields: setupTabs builds
 * the timeline tab, showExpectPopup opens the score popup, and submitExpectation posts the scores.
 * Every request start and every reply calls toggleProgress, and these calls must come in pairs to
 * keep the bar in step.
 */
package com.galnovo.umniah.fragments.tournaments;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.home.TabsPagerAdapter;
import app.home2.ViewClickListener;
import listeners.ResponseCallback;
import app.network.callbacks.ReferralCallback;
import app.timeline.TimelineFragment;

import api.models.GameListResponse;
import api.timezone.TimeZoneResponse;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.ConnectionManager;
import com.galnovo.umniah.managers.ServerInterceptor;
import com.galnovo.umniah.managers.SportsManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONException;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class MatchDetailsFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;

    // score value meaning "no expectation entered yet"
    private static final int DEFAULT_SCORE = 1000;


    public String gameId;

    /**
     * Set in onCreate. onCreateView and showExpectPopup read it, so it is non-null only after
     * onCreate has run.
     */
    public Context hostActivity;
    public PopupWindow expectPopup;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public int userId;
    public View rootView;
    public View anchorButton;
    public ImageView team1Logo, team2Logo;
    public String leftTeamId,rightTeamId,team2LogoUrl,team1LogoUrl,title,subtitle,extraInfo;
    public String mediaUrl;
    public TextView timeView;
    public TextView dateView;
    public TextView team1NameView;
    public TextView team2NameView;
    public TextView scoreView;
    public ProgressBar progressBar;
    public View expectContainer;
    /**
     * showExpectPopup does nothing while this is false, which is its initial value.
     */
    public boolean expectEnabled = false;

    public apis apiService;

    /**
     * Retrofit turns each method into a GET request on the base URL set in onCreateView. The three
     * parameters are sent as query values.
     */
    public interface apis {
        @GET("v2/list-time-zone")
        Call<TimeZoneResponse> callTimeApi(@Query("key") String key,
                                           @Query("format") String format,
                                           @Query("country") String country);
    }

    /**
     * Sends the time zone request for country "JO" in JSON format. Retrofit delivers the reply to
     * MatchTimeCallback. apiService must already have been built, and the View argument is not
     * used.
     */
    public static void loadTimeZone(MatchDetailsFragment fragment, View v){
        fragment.apiService.callTimeApi("YOUR_TIMEZONEDB_API_KEY","json","JO").enqueue(new MatchTimeCallback(fragment));

    }

    public MatchDetailsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so that later code can use it without calling getActivity again.
        hostActivity = getActivity();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_match_details, container, false);

        anchorButton=rootView.findViewById(R.id.rl);

        team1Logo = rootView.findViewById(R.id.img);
        team2Logo = rootView.findViewById(R.id.img2);
        expectContainer = rootView.findViewById(R.id.matchExpect);
        timeView = rootView.findViewById(R.id.time);
        dateView = rootView.findViewById(R.id.date);
        team1NameView = rootView.findViewById(R.id.name1);
        team2NameView = rootView.findViewById(R.id.name2);
        scoreView = rootView.findViewById(R.id.tv_score);
        progressBar = rootView.findViewById(R.id.progress_bar);

        Bundle bundle = getArguments();
        gameId = bundle.getString("param1");
        userId = hostActivity.getSharedPreferences("faisaly", Context.MODE_PRIVATE).getInt(

                "USER_ID", 0);

        // Tapping the expectation area goes through ViewClickListener, which is passed this
        // fragment.
        expectContainer.setOnClickListener(new ViewClickListener(this,1));

        int res = Integer.parseInt(gameId);
        // The bar is shown here only if it was not already visible. The reply to the request below
        // is expected to toggle it back.
        toggleProgress();

        SportsManager manager = new SportsManager();
        manager.getGame(getActivity(), res, new MatchInfoCallback(this));




        // time zone API client
        Retrofit.Builder build = new Retrofit.Builder();
        build.baseUrl("https://api.timezonedb.com/");
        // The server setting (ServerInterceptor) applies to this client too.
        build.client(new OkHttpClient.Builder().addInterceptor(new ServerInterceptor()).build());
        // Replies reach MatchTimeCallback on the main thread, as on a device.
        build.callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post);
        Gson gson = new Gson();
        build.addConverterFactory(GsonConverterFactory.create(gson));
        // apiService becomes usable only from here on, which is why loadTimeZone depends on
        // onCreateView.
        apiService = build.build().create(apis.class);
        scoreView.setOnClickListener(new MatchActionClickListener(this, 0));


        return rootView;
    }




    /**
     * Gives the pager a single tab with an empty title, holding a TimelineFragment for this game
     * and both team ids. gameId must already be set. The team ids are copied at call time, so they
     * are null if the game data has not filled them in yet.
     */
    public static void setupTabs(MatchDetailsFragment fragment, ViewPager viewPager) {

        TabsPagerAdapter tabsPagerAdapter = new TabsPagerAdapter(fragment.getChildFragmentManager());
        Bundle timelineBundle = new Bundle();
        timelineBundle.putInt("game_id", Integer.parseInt(fragment.gameId));
        timelineBundle.putString("leftTeamID", fragment.leftTeamId);
        timelineBundle.putString("rightTeamID", fragment.rightTeamId);
        TimelineFragment tl = new TimelineFragment();
        tl.setArguments(timelineBundle);
        tabsPagerAdapter.fragments.add(tl);
        tabsPagerAdapter.titles.add("");
        viewPager.setAdapter(tabsPagerAdapter);

    }

    /**
     * Builds a new PopupWindow on each call and stores it in expectPopup, so submitExpectation can
     * close the one most recently shown.
     */
    public static void showExpectPopup(MatchDetailsFragment fragment, int team1Score, int team2Score) {
        if (fragment.expectEnabled) {
            LayoutInflater inflater = (LayoutInflater)
                    fragment.hostActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View layout = inflater.inflate(R.layout.match_expect, null);

            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            // The height is a fixed 550 pixels and the width wraps the content.
            int height = 550;
            fragment.expectPopup = new PopupWindow(layout, width, height);
            fragment.expectPopup.setElevation(5.0f);

            TextView team1Name = layout.findViewById(R.id.name1);
            TextView team2Name = layout.findViewById(R.id.name2);
            EditText team2ScoreText = layout.findViewById(R.id.team2Score);
            EditText team1ScoreText = layout.findViewById(R.id.team1Score);
            ImageView team1Logo = layout.findViewById(R.id.img);
            ImageView team2Logo = layout.findViewById(R.id.img2);
            Button submit = layout.findViewById(R.id.btn);
            ImageButton close = layout.findViewById(R.id.close);

            // The fields are filled only when both scores are real. For example, (2, 1) fills in
            // "2" and "1", but (2, 1000) leaves both fields empty.
            if (team1Score != DEFAULT_SCORE && team2Score != DEFAULT_SCORE) {
                team1ScoreText.setText("" + team1Score);
                team2ScoreText.setText("" + team2Score);
            }
            submit.setOnClickListener(new ScoreSubmitClickListener(fragment, team1ScoreText, team2ScoreText));
            close.setOnClickListener(new DismissDialogClickListener(fragment));
            team1Name.setText(fragment.leftTeamId);
            team2Name.setText(fragment.rightTeamId);
            // A focusable popup lets its EditTexts get keyboard input. update() applies the change
            // to the window.
            fragment.expectPopup.setFocusable(true);
            fragment.expectPopup.update();
            // Each logo gets corners rounded with an 80-pixel radius. dontAnimate shows the image
            // without a fade.
            Glide.with(fragment.requireActivity())
                    .load(fragment.team1LogoUrl)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(80))).dontAnimate().into(team1Logo);

            Glide.with(fragment.requireActivity())
                    .load(fragment.team2LogoUrl)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(80))).dontAnimate().into(team2Logo);

            // The popup is centred in the window that holds anchorButton, with no offset.
            fragment.expectPopup.showAtLocation(fragment.anchorButton, Gravity.CENTER, 0, 0);

        }
    }

    /**
     * Posts the user's predicted score as string form fields: each number goes through "" + value,
     * so 3 becomes "3". The progress bar is toggled on here and toggled back in both callback
     * branches.
     */
    public void submitExpectation(final int gameId, final int team1Score, final int team2Score) throws JSONException {
        toggleProgress();
        SportsManager manager = new SportsManager();
        HashMap<String, String> expectationMap = new HashMap<>();

        expectationMap.put("user_id", "" + userId);
        expectationMap.put("application_id", "1");
        expectationMap.put("game_id", "" + gameId);
        expectationMap.put("team_a_score", "" + team1Score);
        expectationMap.put("team_b_score", "" + team2Score);
        expectationMap.put("is_secure", "yes");

        ResponseCallback expectationCb = new ResponseCallback() {
            @Override
            public void onSuccess(final Object object, String message) {
                toggleProgress();
                GameListResponse response = (GameListResponse) object;
                try {
                    // Only a success flag together with status 201 closes the popup. Any other
                    // reply leaves it open with the entered values.
                    if (response.isSuccess() && (response.getStatusCode() == 201)) {
                        expectPopup.dismiss();
                    }
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onError(String error) {
                toggleProgress();
            }
        };

        new ConnectionManager().submitData(getActivity(), "https://api.example/v1/expectation/add",
                expectationMap, new ReferralCallback(manager, expectationCb));
    }



    /**
     * INVISIBLE hides the bar but keeps its layout space, so the views around it do not move when
     * it toggles.
     */
    public void toggleProgress() {
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.INVISIBLE);

        } else {
            progressBar.setVisibility(View.VISIBLE);

        }
    }

}
