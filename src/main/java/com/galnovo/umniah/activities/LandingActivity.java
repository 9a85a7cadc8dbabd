/*
 * Hosts the app's main screen: it forces an Arabic locale, inflates the landing layout and swaps
 * fragments in one container, choosing the first from launch extras (an article id, a match id or
 * a numeric screen code) and later ones from the bottom navigation, the main menu and adapter
 * callbacks. onCreate also starts background work whose replies land later in fields and
 * preferences: a user-create call, the favourites list, subscriber details, subscription info, an
 * update check and push-token registration. backStackCounter, moved by the fragment helpers,
 * decides when the back key asks to leave, and static fields let other classes reach this screen,
 * its toolbar, cart bar, subscription info and force-logout dialog. setContentView must run before
 * initViews, and refershToken only after the installation token has arrived.
 */
package com.galnovo.umniah.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.home.BottomBarSelectionListener;
import app.home.MatchesAdapter;
import app.home.OnMainMenuClickListener;

import com.galnovo.umniah.adapter.MyExpectationAdapter3;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.bottomNav.UserProfileFragment;
import com.galnovo.umniah.fragments.expectations.ExpectationsFragment;
import com.galnovo.umniah.fragments.generalStatistics.GeneralStatisticsFragment;
import com.galnovo.umniah.fragments.news.NewsDetailsFragment;
import com.galnovo.umniah.fragments.tournaments.MatchDetailsFragment;
import com.galnovo.umniah.fragments.tournaments.TournamentInfoFragment;
import com.galnovo.umniah.fragments.tournaments.TournamentTeamFragment;
import com.galnovo.umniah.fragments.tournaments.TournamentsFragment;
import com.galnovo.umniah.fragments.tournaments.TournamentsTabsFragment;
import com.galnovo.umniah.fragments.wehdat_eshop.OrdersFormFragment;
import com.galnovo.umniah.managers.ConnectionManager;
import com.galnovo.umniah.managers.ConnectionManagerHttp;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.models.CustomMatchModel;
import com.galnovo.umniah.models.MatchExpectation;
import com.galnovo.umniah.models.RoleWrapper;
import com.galnovo.umniah.services.NetworkChangeReceiver;
import com.galnovo.umniah.utilities.AppUtils;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.BottomBarListener;
import com.galnovo.umniah.utilities.ImageUtils;
import com.galnovo.umniah.utilities.InfoDialogHelper;
import com.galnovo.umniah.utilities.TwoButtonAlertHelper;
import com.galnovo.umniah.utilities.WebView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;

import app.home2.HomeFragment;
import app.home2.InterActionFragment;
import app.home2.MoreMenuFragment;

import app.news.ui.NewsCategoriesFragment;
import app.media.MediaTabFragment;
import players.PlayerTabFragment;
import poll.PollFragment;
import referral.ui.ReferralFragment;
import app.tournament.TournamentFragment;
import app.profile.UsageTabsFragment;
import expectations.ExpectationDetailsFragment;
import team.TeamFragment;

import fonts.FontUtils;
import dialog.CustomDialog;
import messaging.TopicSubscriber;
import tasks.PushTask;
import session.SessionChecker;
import favourites.LinkResponse;
import servicesconfig.ServicesConfig;
import configimpl.ServicesConfigImpl;

import api.models.SafeParseResponse;
import api.models.FragmentTab;
import api.models.SubscriberDetails;
import api.models.SubscriptionInfo;
import api.models.TeamsResponse;

import models.ResponseEnvelope;

import app.network.callbacks.CallbackFactory;
import app.network.callbacks.CatalogCallback;
import app.network.callbacks.LinkCallback;
import app.network.callbacks.PassThroughCallbackTwo;
import app.network.callbacks.SafeParseCallback;
import app.network.callbacks.ServiceInfoCallback;

import app.prefs.AppPreferences;
import storage.StorageHelper;

import listeners.ResponseCallback;

import app.fragment.FragmentOpenedListener;

import org.json.JSONObject;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.HashMap;
import java.util.Locale;
import java.util.Stack;

/**
 * Also serves as the listener that fragments and adapters call back into: title changes,
 * bottom-bar selection, and tournament, match, expectation and main-menu clicks all end in a
 * fragment change made through replaceFragment or in an info dialog.
 */
public class LandingActivity extends ParentActivity implements
        FragmentOpenedListener,
        MatchesAdapter.OnTournamentClickListener,
        BottomBarSelectionListener, OnMainMenuClickListener,
        MyExpectationAdapter3.ItemListener,
        BottomBarListener {

    /**
     * Set in onCreate after setContentView, so it points at the most recently created instance;
     * other code can reach the screen and its views through it.
     */
    public static LandingActivity landingActivity;
    private BottomNavigationView bottomNavigationView;
    /**
     * Static, so it is shared by all instances. forceLogout builds and shows a dialog only while
     * this is null, which keeps it to one force-logout dialog at a time; the dialog's button, its
     * dismissal or the screen's destruction sets it back to null.
     */
    private static AlertDialog alertDialog;
    /**
     * Replaced with a new builder on every forceLogout call that gets past the null check.
     */
    private static AlertDialog.Builder dialogBuilder;
    /**
     * Found in onCreate; liveImg opens LiveStreamActivity directly, while bnMatchcalender opens
     * CalenderMatches only when a network is available.
     */
    public ImageView bnMatchcalender, liveImg;
    /**
     * The e-shop's cart bar: a product tap shows it, a tap on it opens OrdersFormFragment, which
     * hides it once an order is placed.
     */
    public static View addToCartReltive;

    /**
     * Static; set in initViews and installed there as the support action bar.
     */
    public static Toolbar toolBar;
    /**
     * Counts fragment transactions, not back stack entries: replaceFragment, addFragment,
     * addFragmentChange and changeFragmentWithParcelable add one, popFragment and onBackPressed
     * take one away, and changeFragmentADD leaves it alone. onBackPressed treats 1 as the root
     * screen, e.g. a plain launch commits HomeFragment once, the count is 1 and back asks to
     * leave; opening an article then makes it 2, and back pops to 1.
     */
    private int backStackCounter = 0;
    /**
     * Shows the screen title: onCreate fills it from the remote config key "header", and fragments
     * replace it through onFragmentOpenedListener.
     */
    private TextView tvToolbarTitle;
    /**
     * Launch extra "screen_id"; it stays "" when the intent has no extras, which sends onCreate's
     * switch to HomeFragment.
     */
    public String screenID = "";
    /**
     * Initialised with the activity itself when the instance is built, so listeners and callbacks
     * can use it as both a Context and a LandingActivity.
     */
    public Context context = this;
    public LinearLayout mainLinear;
    /**
     * Obtained in the constructor, so it is ready when onCreate reads the "header" value.
     */
    private FirebaseRemoteConfig remoteConfig;
    /**
     * MOBILE_NUMBER is the number stored under "MOBILE_NO", null when none was stored; fcm_token
     * stays null until the installation token task started in onCreate succeeds.
     */
    private String MOBILE_NUMBER, fcm_token;
    /**
     * The HomeFragment created in onCreate and shown when no launch extra picks another screen.
     */
    private Fragment mainMenuFragment;
    public String PointScreen = "";
    /**
     * news_id and match_id come from launch extras and are "" when absent; a non-empty news_id
     * takes precedence over match_id, and either one over screenID.
     */
    public String news_id = "";
    public String match_id = "";
    /**
     * Registered for connectivity changes in onStart and unregistered in onStop, so it is live
     * only while the screen is visible.
     */
    public NetworkChangeReceiver receiver = new NetworkChangeReceiver();
    /**
     * Read in onCreate through ImageUtils.getSportsId and sent as "user_id" when loading the
     * favourites list.
     */
    private int sportsClubID;
    /**
     * titleStack and slidItemStack are pushed together by changeFragmentADD, one title tag and one
     * side-menu item id per added fragment, so both stay the same depth.
     */
    public Stack<String> titleStack = new Stack<>();
    public Stack<Integer> slidItemStack = new Stack<>();
    public CustomDialog contentHolder;
    /**
     * The stored "USER_ID", read in onCreate; 0 means no logged-in user, which onMatchClicked
     * answers with a login prompt.
     */
    private int userId;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Fetching the remote config singleton here sets the field before onCreate runs; the values
     * later read from it are whatever config the app last activated.
     */
    public LandingActivity() {
        this.remoteConfig = FirebaseRemoteConfig.getInstance();
    }

    /**
     * Sets both the JVM default locale and the base context's resource configuration to Arabic.
     * onCreate calls it before setContentView, so the layout and strings inflated afterwards
     * resolve against Arabic resources; calling it later would leave views already inflated in the
     * old language.
     */
    private void setArabicLocale() {
        Locale locale = new Locale("ar");
        Locale.setDefault(locale);

        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Needs setContentView to have run first, because every view here comes from activity_landing.
     * The toolbar's own title is blanked because tvToolbarTitle shows the title.
     */
    private void initViews() {
        bottomNavigationView = findViewById(R.id.btm_navigation);
        // Labels show on every item, not only on the selected one.
        bottomNavigationView.setLabelVisibilityMode(NavigationBarView.LABEL_VISIBILITY_LABELED);

        tvToolbarTitle = findViewById(R.id.tv_glabal_toolbar_title);
        toolBar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        toolBar.setTitle("");
        toolBar.setSubtitle("");
    }

    /**
     * Requests an HMS push token on a new thread, since HmsInstanceId.getToken blocks on a network
     * call. The app id comes from the services config; the returned token is not kept here, only
     * success or an ApiException is logged, and any other exception ends the thread.
     */
    private void getHMSToken() {
        new Thread() {
            @Override
            public void run() {
                try {
                    String appId = ((ServicesConfigImpl) ServicesConfig.fromContext(LandingActivity.this)).getString("<HMS_APP_ID>", null);
                    HmsInstanceId.getInstance(LandingActivity.this).getToken(appId, "HCM");
                    Log.i("Token HMS", "get HMS token succeeded");
                } catch (ApiException e) {
                    Log.e("Token HMS Fail", "get token failed, " + e);
                }
            }
        }.start();
    }

    /**
     * Same as getHMSToken, but reads the app id from the second services config key.
     */
    private void getHMSTokenWehdat() {
        new Thread() {
            @Override
            public void run() {
                try {
                    String appId = ((ServicesConfigImpl) ServicesConfig.fromContext(LandingActivity.this)).getString("<HMS_APP_ID_2>", null);
                    HmsInstanceId.getInstance(LandingActivity.this).getToken(appId, "HCM");
                    Log.i("Token HMS", "get HMS token succeeded");
                } catch (ApiException e) {
                    Log.e("Token HMS Fail", "get token failed, " + e);
                }
            }
        }.start();
    }

    /**
     * Static so that subscribe can pass it as a method reference; on failure it logs the task's
     * exception message.
     */
    private static void logSubscribeOutcome(PushTask task) {
        if (task.isSuccessful()) {
            Log.i("TAG", "subscribe Complete");
        } else {
            Log.e("TAG", "subscribe failed: ret=" + task.getException().getMessage());
        }
    }

    /**
     * Subscribes to a push topic through TopicSubscriber and logs the outcome when the task
     * completes. An exception thrown while starting the subscription is logged and swallowed, so
     * onCreate carries on.
     */
    public void subscribe(String topic) {
        try {
            TopicSubscriber.register(this.context).subscribe(topic).addOnCompleteListener(LandingActivity::logSubscribeOutcome);

        } catch (Exception exception) {
            String msg = "subscribe failed: exception=" + exception.getMessage();
            Log.e("TAG", msg);
        }
    }


    /**
     * For a logged-in user, asks the server for the team role and moves on to getUserTeam; nothing
     * happens when no user is logged in. The progress indicator is hidden on both reply paths, and
     * any exception in the success path, such as a reply of an unexpected type, is swallowed.
     */
    private void myTeamAction() {
        if (SessionChecker.isLoggedIn()) {
            new SportsManager().getTeamRole(activity,
                    ImageUtils.getSportsId(this), new ResponseCallback() {
                        @Override
                        public void onSuccess(Object obj, String successObj) {

                            try {
                                if (AppUtils2.isProgressShowing()) {
                                    AppUtils2.hideProgress();
                                }
                                // The stored invitation count defaults to 0 when it was never
                                // saved.
                                int invitationsCount = AppPreferences.getInt("INVITATIONS_COUNT", 0);
                                RoleWrapper roleWrapper = (RoleWrapper) obj;
                                // A role with the main button, or any pending invitation, goes on
                                // to getUserTeam; e.g. isMainButton false with 2 invitations still
                                // proceeds, while false with 0 shows the role's own message in a
                                // colored dialog.
                                if (roleWrapper.getRole().isMainButton() || invitationsCount != 0) {
                                    getUserTeam(roleWrapper);
                                } else {
                                    InfoDialogHelper.showColoredInfoDialog(LandingActivity.this, roleWrapper.getRole().getMessage() + "", 2);
                                }
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(String errorMsg) {
                            if (AppUtils2.isProgressShowing()) {
                                AppUtils2.hideProgress();
                            }
                        }
                    });
        }
    }

    /**
     * Acts only when the match needs a package: a logged-in user (userId non-zero) runs
     * isAuthenticated, and anyone else sees the login-required dialog.
     */
    public void onMatchClicked(boolean isNeedHavePackage, CustomMatchModel model) {
        if (isNeedHavePackage) {
            if (userId != 0) {
                isAuthenticated();
            } else {
                InfoDialogHelper.showColoredInfoDialog(this, getString(R.string.to_use_this_service_login), 2);
            }

        }
    }

    /**
     * Opens the expectation details for Alfasily package holders, passing the game id, the
     * expectation id and the expectation itself as arguments. The Alfasily check comes first, so a
     * user matching both packages gets the details; every other user gets the same feature dialog
     * in both remaining branches.
     */
    @Override
    public void onItemClicked(int int_match, MatchExpectation model, int expId) {
        if (com.galnovo.umniah.utilities.AppUtils.hasAlfasilyPackage(this)) {
            Fragment fragment = null;
            Bundle bundle = null;
            String tag = null;
            fragment = new ExpectationDetailsFragment();
            bundle = new Bundle();
            bundle.putInt("GAME_ID", int_match);
            bundle.putInt("EXP_ID", expId);
            bundle.putSerializable("MATCH_EXPECTATION", model);
            fragment.setArguments(bundle);
            tag = "f_exp_details";
            replaceFragment(fragment, tag, true);

        } else if (com.galnovo.umniah.utilities.AppUtils.hasAlwehdatPackage(this)) {
            InfoDialogHelper.showInfoDialog(LandingActivity.this, getString(R.string.this_featuer) + " " + getString(R.string.fesaly));

        } else {
            InfoDialogHelper.showInfoDialog(LandingActivity.this, getString(R.string.this_featuer) + " " + getString(R.string.fesaly));

        }
    }

    /**
     * Returns true only for subscribers of one of the current club packages.
     */
    public Boolean isAuthenticated() {
        // msisdnInfo is static and set asynchronously by getMsisdnInfoApiCallRetrofit. Until that
        // succeeds it is null, and the user is not known to hold a package.
        if (msisdnInfo == null) return false;
        String packageID = msisdnInfo.getPACKAGEID();
        boolean is_Wehdat = com.galnovo.umniah.utilities.AppUtils.hasAlwehdatPackage(this);
        boolean is_Fesaly = com.galnovo.umniah.utilities.AppUtils.hasAlfasilyPackage(this);
        Boolean is_latest_fesaly_package = false;
        if (is_Fesaly) {
            // Matching uses contains, so any package id holding one of these substrings counts,
            // e.g. "A612B" matches "612"; a package id with none of them, or a user without the
            // Alfasily package, yields false.
            if (packageID.contains("619") || packageID.contains("612") || packageID.contains("613") || packageID.contains("550") || packageID.contains("628") || packageID.contains("632") || packageID.contains("633")) {
                is_latest_fesaly_package = true;
            } else {
                is_latest_fesaly_package = false;
            }

        }
        return is_latest_fesaly_package;
    }

    /**
     * Shows progress and loads the user's team. A successful reply with status 200 and at least
     * one entry uses only the first entry: a non-zero team id opens TeamFragment and a zero one
     * TournamentTeamFragment; an empty list opens TournamentsTabsFragment, and any other reply
     * shows a retry dialog. A network error falls back to TournamentTeamFragment. None of these
     * screens is put on the back stack.
     */
    private void getUserTeam(final RoleWrapper roleWrapper) {
        AppUtils2.showProgress(this, this);
        new SportsManager().getUserTeam(this, ImageUtils.getSportsId(LandingActivity.this) + "", new ResponseCallback() {
            @Override
            public void onSuccess(Object obj, String successObj) {

                final TeamsResponse response = (TeamsResponse) obj;

                if (AppUtils2.isProgressShowing()) {
                    AppUtils2.hideProgress();
                }

                if (response.isSuccess() && response.getStatusCode() == 200) {
                    if (response.getData() != null && !response.getData().isEmpty() && response.getData().size() != 0) {

                        // The first entry's id goes into the shared ImageUtils.selectedIndex
                        // before any screen opens.
                        ImageUtils.selectedIndex = response.getData().get(0).getId();

                        if (response.getData().get(0).getTeam_id() != 0) {

                            replaceFragment(TeamFragment.newInstance(
                                    response.getData().get(0).getTeam_id(), response.getData().get(0).getId(), roleWrapper),
                                    "f_umniah_view_team", false);

                        } else {
                            Fragment fragment = new TournamentTeamFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("RoleWrapper", roleWrapper);
                            fragment.setArguments(bundle);
                            replaceFragment(fragment, "f_umniah_tour", false);
                        }

                    } else {
                        // An empty team list opens the tournament tabs, with the role passed as an
                        // argument.
                        Fragment fragment = new TournamentsTabsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("RoleWrapper", roleWrapper);
                        fragment.setArguments(bundle);
                        replaceFragment(fragment, "f_umniah_tour", false);
                    }
                } else {
                    InfoDialogHelper.showColoredInfoDialog(LandingActivity.this, getString(R.string.error_ocured_please_retry), 2);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (AppUtils2.isProgressShowing()) {
                    AppUtils2.hideProgress();
                }
                // Same screen and arguments as the zero team id case above.
                Fragment fragment = new TournamentTeamFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("RoleWrapper", roleWrapper);
                fragment.setArguments(bundle);
                replaceFragment(fragment, "f_umniah_tour", false);
            }
        });
    }

    /**
     * Order matters here: the locale is set before the layout is inflated, views are looked up
     * only after setContentView, and initViews must run before the title, font and navigation
     * setup further down. The requests started here all reply asynchronously, after onCreate has
     * returned.
     */
    @SuppressLint("InvalidAnalyticsName")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setArabicLocale();


        // 0 when no user id was stored.
        userId = getSharedPreferences("faisaly", MODE_PRIVATE).
                getInt("USER_ID", 0);

        setContentView(R.layout.activity_landing);
        // Published only once the content view exists, so code reaching the screen through this
        // field finds its views.
        landingActivity = this;
        mainLinear = findViewById(R.id.mainLinear);
        // The static cart bar now refers to this instance's view; tapping it opens the order form
        // on the back stack.
        addToCartReltive = findViewById(R.id.addToCartReltive);
        addToCartReltive.setOnClickListener(v -> replaceFragment(new OrdersFormFragment(), "OrdersForm", true));
        try {
            // With no extras, getExtras returns null and the resulting exception leaves screenID
            // at ""; extras without this key give null, which is reset to "" below.
            this.screenID = getIntent().getExtras().getString("screen_id");
            if (screenID == null)
                screenID = "";

        } catch (Exception ex) {
        }
        liveImg = findViewById(R.id.liveImg);
        bnMatchcalender = findViewById(R.id.bnMatchcalender);
        MOBILE_NUMBER = getSharedPreferences("faisaly", MODE_PRIVATE).getString("MOBILE_NO", null);
        sportsClubID = ImageUtils.getSportsId(this);
        // Passing true forces a fresh installation token. The callback runs after onCreate has
        // returned, so fcm_token is null for everything that runs synchronously in onCreate; the
        // token is posted from here once it has arrived.
        FirebaseInstallations.getInstance().getToken(true).addOnCompleteListener(new OnCompleteListener<InstallationTokenResult>() {
            @Override
            public void onComplete(Task<InstallationTokenResult> task) {
                // On failure nothing is stored and fcm_token stays null.
                if (task.isSuccessful()) {
                    fcm_token = task.getResult().getToken();
                    Log.d("$$FIREBASE_TOKEN$$", "token received");
                    // refershToken reads fcm_token, so it must come after the assignment above.
                    refershToken();

                    // The same topic is also subscribed through TopicSubscriber at the end of
                    // onCreate.
                    FirebaseMessaging.getInstance().subscribeToTopic("android_fasily_v1_test");
                }
            }
        });
        liveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // No network check here, unlike the calendar button below.
                Intent intent = new Intent(LandingActivity.this, LiveStreamActivity.class);
                startActivity(intent);
            }
        });
        bnMatchcalender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils2.isNetworkAvailable(context)) {
                    Intent intent = new Intent(LandingActivity.this, CalenderMatches.class);
                    startActivity(intent);

                } else
                    InfoDialogHelper.showInfoDialog(context, getString(R.string.internet_no_connect));
            }
        });
        // Create or log in the user for this mobile number
        SportsManager userManager = new SportsManager();
        // On success, stores the returned access token with a "Bearer " prefix and the returned id
        // as "SPORTS_ID"; commit writes synchronously. A reply of another type, or one without
        // data, throws inside the try and leaves the earlier stored values in place; errors are
        // ignored.
        ResponseCallback loginCallback = new ResponseCallback() {

            @Override
            public void onSuccess(Object obj, String successObj) {

                try {
                    SafeParseResponse response = (SafeParseResponse) obj;
                    int sportsID = response.getData().getId();

                    StorageHelper.saveToken(getApplicationContext(), "", "Bearer " + response.getData().getAccessToken());
                    getSharedPreferences("faisaly", MODE_PRIVATE).edit().putInt("SPORTS_ID", sportsID).commit();
                    Log.d("$$#LOGIN#$$", obj.toString());

                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String errorMsg) {
            }
        };
        HashMap<String, String> userParams = new HashMap<>();
        userParams.put("app_id", "1");
        userParams.put("language", "en");
        // Both the username and the msisdn are the stored mobile number, which is null when none
        // was stored.
        userParams.put("username", MOBILE_NUMBER);
        userParams.put("fcm", "bdfopjbdfbdjpfdfbpfdbo;dfh;bdfoifdb;hd;hddbf;nbdf;lbdfbdfhdfb");
        userParams.put("msisdn", MOBILE_NUMBER);
        new ConnectionManager().post(this, "https://sportsapi.telecom.example/v1/user/create", userParams,
                new SafeParseCallback(userManager, loginCallback));

        // Load the user's favourite list
        SportsManager favouriteManager = new SportsManager();
        // Each returned id is appended to the shared ImageUtils.sportsIds list; the list is not
        // cleared first, so earlier entries remain.
        ResponseCallback favouriteCallback = new ResponseCallback() {
            @Override
            public void onSuccess(Object obj, String successObj) {

                LinkResponse favouriteObj = (LinkResponse) obj;
                for (int i = 0; i < favouriteObj.getDataUsers().size(); i++) {

                    ImageUtils.sportsIds.add(favouriteObj.getDataUsers().get(i).getId());
                }

            }

            @Override
            public void onError(String errorMsg) {

            }
        };
        HashMap<String, String> favouriteParams = new HashMap<>();
        // Sent as text, e.g. a club id of 7 becomes "7".
        favouriteParams.put("user_id", sportsClubID + "");
        new ConnectionManager().getWithLogout(context, "https://sportsapi.telecom.example/v1/content/favouritelist",
                favouriteParams, new LinkCallback(favouriteManager, favouriteCallback));
        try {
            // Resets a static counter on MoreMenuFragment each time this screen is created.
            MoreMenuFragment.defaultCount = 0;
        } catch (Exception e) {

        }
        // Must run before the lines below, which use tvToolbarTitle, toolBar and
        // bottomNavigationView.
        initViews();

        // Remote config returns "" for a key it holds no value for, which leaves the title blank.
        tvToolbarTitle.setText(remoteConfig.getString("header"));
        setSupportActionBar(toolBar);

        // Needs the bottomNavigationView found by initViews.
        applyBottomNavFont();
        mainMenuFragment = new HomeFragment();
        try {
            // getStringExtra returns null when the extra is missing, which is reset to "".
            news_id = getIntent().getStringExtra("news_id");
            if (news_id == null)
                news_id = "";
        } catch (Exception e) {

        }
        try {
            match_id = getIntent().getExtras().getString("match_id");
            if (match_id == null)
                match_id = "";
        } catch (Exception e) {

        }
        // Launch routing: an article id wins, then a match id, then the numeric screen code.
        if (!news_id.equals("")) {
            String params = "";
            Bundle bundle = new Bundle();
            Fragment mFragment = new NewsDetailsFragment();
            try {

                // A non-numeric id falls into the catch, where "" + '0' parses to 0; e.g. news_id
                // "abc" opens the article with id 0.
                bundle.putInt("id", Integer.parseInt(news_id));
            } catch (NumberFormatException e) {

                bundle.putInt("id", Integer.parseInt(params + '0'));
            }
            bundle.putString("publish_date", "");
            mFragment.setArguments(bundle);
            ((LandingActivity) context).replaceFragment(mFragment, "NewsDetails", true);

        } else if (!match_id.equals("")) {

            // The match id is passed on as a String under "param1"; it is not parsed.
            String param1 = match_id;

            Fragment fragment = null;

            Bundle bundle = null;

            String tag = null;
            fragment = new MatchDetailsFragment();
            bundle = new Bundle();
            bundle.putString("param1", param1);
            fragment.setArguments(bundle);
            tag = "MATCH_ID";
            replaceFragment(fragment, tag, true);
        } else {
            // Maps the screen code to the first screen: "2" and "3" both open media, "5" and "18"
            // open expectations, "6" and "8" run the referral check, and "10" and "11" share the
            // tag "F_tour"; "" and any unknown code fall through to HomeFragment. Codes "9" and
            // "50" start another activity, and "100" opens its screen only after a reply, so those
            // leave the container empty at first.
            switch (screenID) {
                case "1":

                    replaceFragment(new NewsCategoriesFragment(), "F_news", true);
                    break;
                case "2":
                    replaceFragment(new MediaTabFragment(), "F_media", true);
                    break;
                case "3":
                    replaceFragment(new MediaTabFragment(), "F_media", true);
                    break;
                case "4":
                    replaceFragment(new PlayerTabFragment(), "Players", true);
                    break;
                case "5":
                    replaceFragment(new ExpectationsFragment(), "t_expect", true);
                    break;
                case "6":
                    oneTwoMethod();
                    break;
                case "7":
                    // Only Alfasily package holders get the poll; everyone else sees a feature
                    // dialog that closes on its button.
                    if (com.galnovo.umniah.utilities.AppUtils.hasAlfasilyPackage(this)) {
                        replaceFragment(new PollFragment(), "t_PollWall", true);
                    } else if (com.galnovo.umniah.utilities.AppUtils.hasAlwehdatPackage(this)) {
                        InfoDialogHelper.showInfoDialogWithListener(this, getString(R.string.this_featuer) + " " + getString(R.string.fesaly), (dialog, which) -> {
                            dialog.dismiss();
                        });
                    } else {
                        InfoDialogHelper.showInfoDialogWithListener(this, getString(R.string.this_featuer) + " " + getString(R.string.fesaly), (dialog, which) -> {
                            dialog.dismiss();
                        });
                    }
                    context.getSharedPreferences("faisaly", MODE_PRIVATE).
                            getInt("USER_ID", 0);
                    break;
                case "8":
                    oneTwoMethod();
                    break;
                case "9":
                    // Opens the live stream over this screen; nothing is placed in the container,
                    // so backStackCounter stays 0.
                    context.startActivity(new Intent(context, LiveStreamActivity.class));
                    break;
                case "10":

                    replaceFragment(new TournamentFragment(), "F_tour", true);
                    break;
                case "11":
                    replaceFragment(new TournamentsFragment(), "F_tour", true);
                    break;
                case "12":
                    replaceFragment(new GeneralStatisticsFragment(), "F_tour_info", true);
                    break;
                case "14":
                    replaceFragment(new UsageTabsFragment(), "f_subscription", true);
                    break;
                case "20":
                    replaceFragment(new WebView(), "WebView", true);
                    break;
                case "50":
                    // Opens the e-shop in whichever app handles the web link.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://eshop.telecom.example/"));
                    context.startActivity(intent);
                    break;
                case "18":
                    replaceFragment(new ExpectationsFragment(), "t_expect", true);
                    break;
                case "100":
                    // Asynchronous; for a user who is not logged in, nothing opens.
                    myTeamAction();
                    break;
                default:
                    replaceFragment(mainMenuFragment, "menu_F", true);
                    break;
            }


        }
        // A null tint list keeps each icon's own colours instead of tinting them.
        bottomNavigationView.setItemIconTintList(null);
        // Each item swaps the container and puts the new screen on the back stack. Returning true
        // marks the item as selected even when no network was found and nothing opened; home shows
        // no dialog in that case. The tags used here are the ones changeBottomBarSelection maps
        // back to items.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_entertaiment:
                        if (AppUtils2.isNetworkAvailable(context)) {
                            replaceFragment(new InterActionFragment(), "EntertainmentFragment", true);
                        } else
                            InfoDialogHelper.showInfoDialog(context, getString(R.string.internet_no_connect));
                        return true;
                    case R.id.action_home:
                        if (AppUtils2.isNetworkAvailable(context)) {
                            Fragment mMainFragment = new HomeFragment();
                            replaceFragment(mMainFragment, "menu_F", true);
                        }
                        return true;
                    case R.id.action_more:
                        if (AppUtils2.isNetworkAvailable(context))
                            replaceFragment(new MoreMenuFragment(), "OldTicketsFragment", true);
                        else
                            InfoDialogHelper.showInfoDialog(context, getString(R.string.internet_no_connect));
                        return true;
                    case R.id.action_profile:
                        if (AppUtils2.isNetworkAvailable(context))
                            replaceFragment(new UserProfileFragment(), "profile_F", true);
                        else
                            InfoDialogHelper.showInfoDialog(context, getString(R.string.internet_no_connect));
                        return true;
                }
                return false;

            }
        });
        // Subscriber details are fetched only for a stored number starting with this prefix, and a
        // null number skips the call. A non-null reply stores its PACKAGE_ID in "sportClubPrefs".
        if (MOBILE_NUMBER != null && MOBILE_NUMBER.startsWith("96278")) {
            CallbackFactory callbackFactory = new CallbackFactory();
            callbackFactory.fetchSubscriberDetails(this, 1, new ResponseCallback() {
                @Override
                public void onSuccess(Object obj, String successMsg) {
                    if (obj != null) {
                        SubscriberDetails details = (SubscriberDetails) obj;
                        getSharedPreferences("sportClubPrefs", MODE_PRIVATE).edit().putString("PACKAGE_ID", details.PACKAGE_ID).commit();
                    }
                }

                @Override
                public void onError(String errorMsg) {
                }
            });
        }
        // Fills the static msisdnInfo that isAuthenticated reads.
        getMsisdnInfoApiCallRetrofit();
        try {
            // Without extras this line throws, so the no-network dialog below appears only when
            // the intent carries extras.
            PointScreen = getIntent().getExtras().getString("PointScreen");
            if (!AppUtils2.isNetworkAvailable(this.context))
                InfoDialogHelper.showInfoDialog(context, getString(R.string.internet_no_connect));


        } catch (Exception ex) {
        }

        try {
            // Logs a fixed analytics event on each creation; a failure here is swallowed.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Bundle bu = new Bundle();
            bu.putString("Landing_Activity", "land");
            mFirebaseAnalytics.logEvent("eventInvalidUrl", bu);
        } catch (Exception ex) {


        }

        // The update check runs again on every onPause.
        checkForceUpdate(this);
        getHMSToken();
        subscribe("android_fasily_v1_test");
    }

    /**
     * Replaces whatever is in frame_container. The tag names both the fragment and its back stack
     * entry, so popFragment(tag) can return past it. commit runs the transaction asynchronously,
     * and the counter grows by one whether or not the entry goes on the back stack.
     */
    public void replaceFragment(Fragment fragment, String tag, boolean addToBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frame_container, fragment, tag);

        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }

        transaction.commit();
        backStackCounter++;
    }

    /**
     * Hides destinationFragment and adds sourceFragment over it in one transaction, so the hidden
     * fragment keeps its view and state; when the entry is on the back stack, popping it removes
     * sourceFragment and shows the hidden one again.
     */
    public void addFragment(Fragment sourceFragment, String tag, Fragment destinationFragment, boolean updateBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(destinationFragment);
        transaction.add(R.id.frame_container, sourceFragment, tag);
        if (updateBackStack)
            transaction.addToBackStack(tag);

        transaction.commit();
        backStackCounter++;


        String lang = getSharedPreferences("faisaly", MODE_PRIVATE).getString("phone", "no phone");

    }

    /**
     * Adds the fragment over the current one under the fixed tag "fragment" and the back stack
     * name "A_B_TAG", and records the title tag and side-menu item id on the two stacks;
     * backStackCounter is not changed here.
     */
    public void changeFragmentADD(Fragment newFragment, String tag, int sideMenuItemid) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.add(R.id.frame_container, newFragment, "fragment");
        transaction.addToBackStack("A_B_TAG");
        transaction.commit();

        titleStack.push(tag);
        slidItemStack.push(sideMenuItemid);
    }

    /**
     * Same add and back stack name as changeFragmentADD, but this one counts in backStackCounter
     * and records nothing on the title stacks.
     */
    public void addFragmentChange(Fragment sourceFragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.frame_container, sourceFragment, "fragment");
        transaction.addToBackStack("A_B_TAG");
        transaction.commit();
        backStackCounter++;


        String lang = getSharedPreferences("faisaly", MODE_PRIVATE).getString("phone", "no phone");
    }

    /**
     * Wraps one Parcelable under the key param1 as the fragment's arguments and replaces the
     * container contents, with a back stack entry named "A_B_TAG".
     */
    public void changeFragmentWithParcelable(Fragment newFragment, String tag, int sideMenuItemid, String param1, Parcelable parcelable1) {


        Bundle bundle = new Bundle();
        bundle.putParcelable(param1, parcelable1);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.frame_container, newFragment, "fragment");
        transaction.addToBackStack("A_B_TAG");
        transaction.commit();
        newFragment.setArguments(bundle);
        backStackCounter++;

    }

    /**
     * Marks the bottom navigation item that belongs to the given fragment tag.
     */
    @Override
    public void changeBottomBarSelection(String tag) {
        int selectedItemId;

        // Tags map back to the bottom item that opens them, e.g. "profile_F" selects profile;
        // "menu_F" and every other tag select home.
        switch (tag) {
            case "EntertainmentFragment":
                selectedItemId = R.id.action_entertaiment;
                break;
            case "OldTicketsFragment":
                selectedItemId = R.id.action_more;
                break;
            case "profile_F":
                selectedItemId = R.id.action_profile;

                break;
            default:
                selectedItemId = R.id.action_home;
                break;
        }

        // setChecked only marks the item and does not run the selection listener, so no fragment
        // opens; the null check covers calls made before initViews has run.
        if (bottomNavigationView != null)
            bottomNavigationView.getMenu().findItem(selectedItemId).setChecked(true);
    }

    /**
     * Posts the sports id and fcm_token to the profile-update endpoint. Called once the token
     * task started in onCreate has set fcm_token.
     */
    public void refershToken() {

        int sportsId = ImageUtils.getSportsId(this);
        SportsManager sportsManager = new SportsManager();
        String id = sportsId + "";
        String fcmToken = this.fcm_token;
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onSuccess(Object obj, String successMsg) {
                Log.d("Success+", "Refresh The Token " + obj.toString());
            }

            @Override
            public void onError(String errorMsg) {
                Log.d("Failure+", "Failure" + errorMsg);
            }
        };
        // The reply is only logged either way, and nothing is retried.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("fcm", fcmToken);
        params.put("app_id", "1");
        params.put("is_secure", "yes");
        new ConnectionManager().post(this, "https://sportsapi.telecom.example/v1/user/new-profile-update", params,
                new PassThroughCallbackTwo(sportsManager, callback));

    }

    /**
     * Pops every back stack entry down to and including the most recent one named tag, and a name
     * not on the stack pops nothing; backStackCounter drops by one either way.
     */
    public void popFragment(String tag) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        supportFragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        backStackCounter--;
    }

    public void showFragment(Fragment fragment) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.show(fragment);
    }

    /**
     * Fragments call this as they open, to put their title in the toolbar.
     */
    @Override
    public void onFragmentOpenedListener(String toolbarTitle) {

        tvToolbarTitle.setText(toolbarTitle);
    }

    /**
     * At a count of 1 only the root screen is left, so back asks for confirmation and finishes
     * this activity on OK; otherwise it pops as usual and counts down.
     */
    @Override
    public void onBackPressed() {
        if (backStackCounter == 1) { // exit only if we have no backstack fragment
            TwoButtonAlertHelper.showTwoButtonAlert(this,
                    this, "", getString(R.string.do_u_want_logout),
                    getString(R.string.ok),
                    getString(R.string.cancel),
                    () -> {
                        finish();
                    });
        } else {
            super.onBackPressed();
            backStackCounter--;
        }
    }

    /**
     * Opens the tournament info for the clicked tournament id, passed as the int "param1".
     */
    @Override
    public void onTornementClicked(int model) {

        Fragment fragment = new TournamentInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("param1", model);
        fragment.setArguments(bundle);
        replaceFragment(fragment, "F_tour_info", true);
    }

    /**
     * A "Login" tag, in any letter case, starts LoginActivity and closes this screen. "logout"
     * asks first, then starts LoginActivity, removes the stored phone, number and sports id, sets
     * USER_ID to 0, clears the package id and closes every activity in the task with
     * finishAffinity. Any other tag replaces the container with the item's fragment under its own
     * tag.
     */
    @Override
    public void onMainMenuClicked(FragmentTab menuItem) {
        if (menuItem.getTag().equalsIgnoreCase("Login")) {
            startActivity(new Intent(LandingActivity.this, LoginActivity.class));
            finish();
        } else if (menuItem.getTag().equalsIgnoreCase("logout")) {
            TwoButtonAlertHelper.showColoredTwoButtonAlert(this, this, "",
                    getString(R.string.do_u_want_logout),
                    getString(R.string.agree), getString(R.string.cancel), 2,
                    () -> {
                        Intent intent = new Intent(LandingActivity.this, LoginActivity.class);
                        startActivity(intent);
                        getSharedPreferences("faisaly", MODE_PRIVATE).edit().remove("phone").apply();
                        getSharedPreferences("faisaly", MODE_PRIVATE).edit().remove("MOBILE_NO").apply();
                        getSharedPreferences("faisaly", MODE_PRIVATE).edit().remove("phone").apply();
                        getSharedPreferences("faisaly", MODE_PRIVATE).edit().remove("MOBILE_NO").apply();
                        getSharedPreferences("faisaly", MODE_PRIVATE).edit().remove("SPORTS_ID").apply();
                        getSharedPreferences("faisaly", MODE_PRIVATE).edit().putInt("USER_ID", 0).apply();
                        // Putting null removes the key, the same as calling remove.
                        getSharedPreferences("sportClubPrefs", MODE_PRIVATE).edit().putString("PACKAGE_ID", null).apply();
                        finishAffinity();
                    });
        } else {
            replaceFragment(menuItem.getFragment(), menuItem.getTag(), true);
        }
    }

    /**
     * Asks the update endpoint for the latest version and an update status, then decides in the
     * callback. It runs from onCreate and again on every onPause, so more than one reply can
     * arrive while the screen is open.
     */
    public void checkForceUpdate(Context currentContext) {

        SportsManager mSportsManager = new SportsManager();
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onSuccess(Object object, String successMsg) {
                if (AppUtils2.isProgressShowing()) {
                    AppUtils2.hideProgress();
                }
                // A reply to the check made as the screen closes shows no dialog on it.
                if (isFinishing()) return;
                ResponseEnvelope mresonse = (ResponseEnvelope) object;
                // Only a strictly larger server version reacts; e.g. server "150" with status "2"
                // shows the blocking popup, while "149" shows nothing, whatever the status.
                int app_version = Integer.parseInt("149");
                int db_version = Integer.parseInt(mresonse.getData().getVersion());
                String upgrade_code = mresonse.getData().getStatus();
                // Only react when the server reports a newer version than the installed one
                if (db_version > app_version) {
                    // Status "1" offers the store through a cancellable two-button alert, and "2"
                    // shows the popup that cannot be dismissed; "0" and any other value do
                    // nothing.
                    switch (upgrade_code) {
                        case "0":   //No update
                            break;
                        case "1":   //Soft update
                            TwoButtonAlertHelper.showColoredTwoButtonAlert(LandingActivity.this, LandingActivity.this, "",
                                    getString(R.string.update_version),
                                    getString(R.string.agree),
                                    getString(R.string.cancel), 2, () -> {
                                        openInPlayStore();
                                    });
                            break;
                        case "2":   //Hard update
                            showPopUp("", getString(R.string.please_update_app));
                            break;
                        default:
                            Log.d("No update need", "No update need");
                            break;
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (AppUtils2.isProgressShowing()) {
                    AppUtils2.hideProgress();
                }
            }
        };
        String url = "https://functions.telecom.example/checkUpdateSportsClubs";
        HashMap<String, String> headers = new HashMap<>();
        // No extra headers are sent; CatalogCallback parses the reply into the ResponseEnvelope
        // read above.
        new ConnectionManager().getWithLogout(this, url, headers, new CatalogCallback(mSportsManager, callback));

    }

    /**
     * Shows _msg in a dialog that neither back nor an outside touch can close. Its button opens
     * the store listing but does not dismiss the dialog, so the screen is still blocked on return.
     */
    public void showPopUp(String _title, String _msg) {

        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_dialog_);

        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        tvTitle.setText(_msg);
        Button bnOk = dialog.findViewById(R.id.bnOk);
        bnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openInPlayStore();
            }
        });
        dialog.show();

    }

    /**
     * Tries the store app through the market: scheme first; when no app handles it, startActivity
     * throws ActivityNotFoundException and the same listing opens as a web page instead.
     */
    private void openInPlayStore() {
        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Repeats the update check whenever the screen leaves the foreground, e.g. when the store
     * opened from an update dialog takes over.
     */
    @Override
    public void onPause() {
        super.onPause();
        checkForceUpdate(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Initialises a Branch session on every start with the current intent's data URI. The
        // referring params or the error are logged; a shared article link (its "news_id" control
        // parameter, see NewsDetailsFragment) opens that article as the news_id launch extra does.
        Branch.BranchReferralInitListener branch = new Branch.BranchReferralInitListener() {

            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                if (error == null) {
                    Log.i("BRANCH SDK", referringParams.toString());
                    // optString returns "" when the link carries no news_id, so ordinary sessions
                    // open nothing.
                    String linkNewsId = referringParams.optString("news_id", "");
                    if (!linkNewsId.equals("")) {
                        Bundle bundle = new Bundle();
                        try {
                            // A non-numeric value becomes id 0; e.g. "12a" opens article 0.
                            bundle.putInt("id", Integer.parseInt(linkNewsId));
                        } catch (NumberFormatException e) {
                            bundle.putInt("id", 0);
                        }
                        bundle.putString("publish_date", "");
                        Fragment fragment = new NewsDetailsFragment();
                        fragment.setArguments(bundle);
                        replaceFragment(fragment, "NewsDetails", true);
                    }
                } else {
                    Log.i("BRANCH SDK", error.getMessage());
                }
            }
        };

        // The data URI is null for a plain launch that did not come from a link.
        Uri intentUri = this.getIntent().getData();

        Branch.getInstance().initSession(branch, intentUri, this);
        // Tells the user when the connection drops while this screen is shown; onStop
        // unregisters it.
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException, which is
     * caught, so a stop without a matching registration does not crash.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
        }
    }

    /**
     * Dismissing runs the listener set in forceLogout, which clears the static field.
     */
    @Override
    public void onDestroy() {
        // A force-logout dialog left open goes with this screen, so the next one can show.
        if (alertDialog != null) alertDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Loads subscription info and stores it in the static msisdnInfo. It returns early when the
     * stored mobile number is missing or shorter than 6 characters, though the number itself is
     * not sent: the query carries the device id, an agent string and the language. A reply that is
     * not SubscriptionInfo is caught and leaves msisdnInfo unchanged; errors are ignored.
     */
    public void getMsisdnInfoApiCallRetrofit() {
        CallbackFactory callbackFactory = new CallbackFactory();
        ResponseCallback callback = new ResponseCallback() {
            @Override

            public void onSuccess(Object object, String successMsg) {
                try {
                    msisdnInfo = (SubscriptionInfo) object;
                } catch (Exception e) {
                }

            }

            @Override
            public void onError(String errorMsg) {
            }
        };

        String url = "api/subscriptions/msisdn_info";
        Context context = AppUtils2.resolveContext(this);
        String msisdn = "";
        String agent = "android_149";
        String language = "ar";
        try {
            // If reading the number throws, the length checks are skipped and the request is still
            // made.
            msisdn = AppUtils2.getMobileNumber(this);
            if (msisdn == null)
                msisdn = "";
            if (msisdn.equals(""))
                return;
            if (msisdn.length() < 6) {
                return;
            }


        } catch (Exception e) {
        }
        String deviceID = new AppUtils2().getDeviceId(context);

        // Builds e.g. "api/subscriptions/msisdn_info?in1=<device id>&in2=android_149&in3=ar", a
        // path relative to the gateway that getFromGateway calls.
        String query = url
                + "?in1=" + deviceID
                + "&in2=" + agent
                + "&in3=" + language;
        HashMap<String, String> partnerHeaders = new HashMap<>();


        new ConnectionManagerHttp().getFromGateway(this, query, partnerHeaders, new ServiceInfoCallback(callbackFactory, callback));
    }

    /**
     * Shared by all instances and null until the first successful subscription-info reply; a later
     * reply overwrites it.
     */
    public static SubscriptionInfo msisdnInfo;

    /**
     * Opens the referral screen for holders of either club package; anyone else gets a dialog that
     * closes on its button.
     */
    public void oneTwoMethod() {
        boolean isFasily = com.galnovo.umniah.utilities.AppUtils.hasAlfasilyPackage(context);
        boolean isWehdat = com.galnovo.umniah.utilities.AppUtils.hasAlwehdatPackage(context);

        if (isFasily || isWehdat) {
            ((LandingActivity) context).replaceFragment(new ReferralFragment(), "F_refer", true);
        } else {
            InfoDialogHelper.showInfoDialogWithListener(context, getString(R.string.sim_card_wehdat_or_fesaly), (dialog, which) -> {
                dialog.dismiss();
            });
        }
    }

    /**
     * Walks the bottom navigation's children to the menu view, then gives each item's small and
     * large label, found by the Material library's label ids, the Arabic font and an 8sp size. The
     * instanceof checks skip any child or label of another type, so a layout without these views
     * is left as it is.
     */
    private void applyBottomNavFont() {
        Typeface typeface = FontUtils.loadTypeface("arabic_regular.ttf", this);

        for (int i = 0; i < bottomNavigationView.getChildCount(); i++) {
            View child = bottomNavigationView.getChildAt(i);
            if (child instanceof BottomNavigationMenuView) {
                BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) child;
                for (int j = 0; j < bottomNavigationMenuView.getChildCount(); j++) {
                    View item = bottomNavigationMenuView.getChildAt(j);
                    View smallLabel = item.findViewById(R.id.navigation_bar_item_small_label_view);
                    if (smallLabel instanceof TextView) {
                        TextView smallTextView = (TextView) smallLabel;
                        smallTextView.setTypeface(typeface);
                        smallTextView.setTextSize(8f);
                    }
                    View largeLabel = item.findViewById(R.id.navigation_bar_item_large_label_view);
                    if (largeLabel instanceof TextView) {
                        TextView largeTextView = (TextView) largeLabel;
                        largeTextView.setTypeface(typeface);
                        largeTextView.setTextSize(8f);
                    }
                }
            }
        }
    }

    /**
     * Starts this screen from the given context with no extras, so onCreate routes to
     * HomeFragment.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, LandingActivity.class));
    }

    /**
     * Shows a single dialog with the force-logout message; its button clears the login state and
     * restarts the app at SplashActivity.
     */
    public void forceLogout() {

        try {
            // Builds and shows a dialog only when none exists yet; repeated calls while it is open
            // do nothing, and so does a late reply to a screen already destroyed.
            if (alertDialog == null && !isDestroyed()) {

                // Built on this activity, so the dialog belongs to this screen's window.
                dialogBuilder = new AlertDialog.Builder(context);

                // Inflated with no parent, since the dialog supplies the container when setView
                // installs it.
                View layoutView = getLayoutInflater().inflate(R.layout.genral_message_layout, null);
                Button buttonStartGame = (Button) layoutView.findViewById(R.id.buttonStartGame);
                TextView Message = (TextView) layoutView.findViewById(R.id.Message);

                dialogBuilder.setView(layoutView);
                Message.setText(R.string.force_logout_meessage);
                alertDialog = dialogBuilder.create();
                // Back or an outside touch closes it too, so a later forceLogout can show it again.
                alertDialog.setOnDismissListener(dialog -> alertDialog = null);
                // Loads the font from assets each time a dialog is built.
                buttonStartGame.setTypeface(Typeface.createFromAsset(getAssets(), "arabic_regular.ttf"));
                buttonStartGame.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (alertDialog != null) {
                            alertDialog = null;

                        }
                        // Clears every key in the default preferences, then starts SplashActivity
                        // and removes the login keys from "faisaly" before finishAffinity closes
                        // the task's activities.
                        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
                        SharedPreferences.Editor clearPreferences = sharedPrefs.edit();
                        clearPreferences.clear();
                        clearPreferences.commit();
                        startActivity(new Intent(LandingActivity.this, SplashActivity.class));

                        getSharedPreferences("faisaly", MODE_PRIVATE).edit().remove("phone").apply();
                        getSharedPreferences("faisaly", MODE_PRIVATE).edit().remove("MOBILE_NO").apply();
                        getSharedPreferences("faisaly", MODE_PRIVATE).edit().remove("phone").apply();
                        getSharedPreferences("faisaly", MODE_PRIVATE).edit().remove("MOBILE_NO").apply();
                        getSharedPreferences("faisaly", MODE_PRIVATE).edit().remove("SPORTS_ID").apply();
                        getSharedPreferences("faisaly", MODE_PRIVATE).edit().putInt("USER_ID", 0).apply();
                        finishAffinity();


                    }
                });
                // Shows the dialog only when create produced one and it is not already up.
                if (alertDialog != null && !alertDialog.isShowing()) {
                    alertDialog.show();
                }

            }
        } catch (Exception ex) {
            // Any exception while building or showing is logged with its message and dropped.
            android.util.Log.d("ihll", ex.getMessage());
        }


    }

}
