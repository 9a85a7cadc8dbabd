/*
 * Builds the home screen: it inflates the layout, wires each tile to open another screen through
 * LandingActivity, embeds UpComingHomeFragment and sends three requests whose callbacks write back
 * into this fragment's public fields. News goes to BannerCallback, which fills items and starts
 * sliderTimer. The second content request goes to BannerLoadCallback, and the line-status request
 * goes to SupportStatusCallback, which sets up the support tile. Those callbacks reach the views
 * through these fields, so every view is looked up before any request is sent. onDestroyView stops
 * both pager auto-advances.
 */
package app.home2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.bottomNav.UpComingHomeFragment;
import com.galnovo.umniah.fragments.generalStatistics.GeneralStatisticsFragment;
import com.galnovo.umniah.fragments.tournaments.TournamentsFragment;
import com.galnovo.umniah.managers.ConnectionManager;
import com.galnovo.umniah.managers.ConnectionManagerHttp;
import com.galnovo.umniah.managers.SportsManager;
import com.galnovo.umniah.utilities.AppUtils;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.CirclePageIndicator;
import com.galnovo.umniah.utilities.InfoDialogHelper;
import com.google.android.material.tabs.TabLayout;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

import app.home.NewsPagerAdapter;
import app.network.callbacks.CallbackFactory;
import app.network.callbacks.FeatureCallback;
import app.network.callbacks.MessageCallback;
import app.network.callbacks.TariffCallback;
import app.network.callbacks.ZoneCallback;
import listeners.ResponseCallback;
import app.media.MediaMainFragment;
import api.models.NewsSummary;
import app.prefs.AppPreferences;
import referral.ui.ReferralFragment;

public class HomeFragment extends Fragment {

    public ImageView supportImage;
    public TextView supportText;
    public LinearLayout supportClubLayout;
    public NewsPagerAdapter newsAdapter;
    /**
     * Created by BannerCallback only when there is at least one slide, so it can stay null.
     */
    public Timer sliderTimer;
    public CirclePageIndicator bannerIndicator;
    public ViewPager bannerPager;
    /**
     * bannerHandler and bannerRunnable are not assigned in this class; onDestroyView removes the
     * runnable only when the handler exists.
     */
    public Handler bannerHandler;
    public ViewPager newsPager;
    public TabLayout dotsTabs;
    public LinearLayout oneTwoLayout;
    public LinearLayout tournamentLayout;
    public LinearLayout statisticsLayout;
    /**
     * News summaries shown in newsPager; BannerCallback appends to this list and uses its size as
     * the slide count.
     */
    public ArrayList<NewsSummary> items = new ArrayList<>();
    /**
     * Default for the USER_ID preference read in onCreateView.
     */
    public final static int DEFAULT_ZERO = 0;
    public LinearLayout aboutLayout, umniahTournamentLayout;
    public Runnable bannerRunnable;

    public HomeFragment() {

        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Title and bottom-bar selection are only updated under a LandingActivity host, but the
        // tile click handlers below cast the host without this check, so they need LandingActivity
        // as host.
        if (getActivity() instanceof LandingActivity) {
            ((LandingActivity) getActivity()).onFragmentOpenedListener(getString(R.string
                    .home));
            ((LandingActivity) getActivity()).changeBottomBarSelection("menu_F");
        }
        dotsTabs = (TabLayout) view.findViewById(R.id.tabDots);
        newsPager = (ViewPager) view.findViewById(R.id.newsPager);

        bannerIndicator = (CirclePageIndicator) view.findViewById(R.id.imagesPageIndicator);
        bannerPager = (ViewPager) view.findViewById(R.id.imagesViewPager);

        ImageView imgOne = view.findViewById(R.id.imgOne);
        oneTwoLayout = (LinearLayout) view.findViewById(R.id.oneTwo);
        tournamentLayout = (LinearLayout) view.findViewById(R.id.tourmentMain);
        statisticsLayout = (LinearLayout) view.findViewById(R.id.statsicisMain);
        aboutLayout = (LinearLayout) view.findViewById(R.id.about);
        TextView tvOne = view.findViewById(R.id.tvOne);
        umniahTournamentLayout = (LinearLayout) view.findViewById(R.id.umniahTournment);
        supportClubLayout = (LinearLayout) view.findViewById(R.id.bnSupportyourClub);
        supportImage = (ImageView) view.findViewById(R.id.imgSupport);
        supportText = (TextView) view.findViewById(R.id.tvSupport);
        getContext().getSharedPreferences("faisaly", Context.MODE_PRIVATE).getInt("USER_ID", DEFAULT_ZERO);
        // Sets the Mode preference to 0 every time the view is created.
        AppPreferences.putInt("Mode", 0);
        // Each tile opens its screen through LandingActivity.replaceFragment, with its own tag and
        // true as the third argument.
        statisticsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LandingActivity) getActivity()).replaceFragment(new GeneralStatisticsFragment(), "F_tour_info", true);

            }
        });
        oneTwoLayout.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // The referral screen opens only when either of the two package checks passes;
                // otherwise an info dialog explains the feature, and its button only dismisses it.
                boolean isFirstClub = AppUtils.hasAlfasilyPackage(getActivity());
                boolean isSecondClub = AppUtils.hasAlwehdatPackage(getActivity());
                if (!(isFirstClub || isSecondClub)) {
                    InfoDialogHelper.showInfoDialogWithListener(getActivity(), getString(R.string.featuer_sport), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });
                } else {
                    ((LandingActivity) getActivity()).replaceFragment(new ReferralFragment(), "F_refer", true);

                }
            }
        });


        tournamentLayout.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                ((LandingActivity) getActivity()).replaceFragment(new TournamentsFragment(), "F_tour", true);


            }
        });
        aboutLayout.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                ((LandingActivity) getActivity()).replaceFragment(new MediaMainFragment(), "MediaMainFragment", true);
            }
        });
        umniahTournamentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                boolean isFirstClub = AppUtils.hasAlfasilyPackage(getActivity());
                boolean isSecondClub = AppUtils.hasAlwehdatPackage(getActivity());
                // Without either package an info dialog is shown; with one, a subscription request
                // is sent for the user's line.
                if (!(isFirstClub || isSecondClub)) {
                    InfoDialogHelper.showInfoDialogWithListener(getActivity(), getString(R.string.conert_to_club), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });
                } else {

                    String phoneNumber = getActivity().getSharedPreferences("faisaly", Context.MODE_PRIVATE).getString("phone", "no phone");
                    // Only a leading 078 is rewritten, to 96278; numbers with any other start,
                    // including the no phone default, pass through unchanged.
                    if (phoneNumber.startsWith("078"))
                        phoneNumber = phoneNumber.replaceFirst("078", "96278");
                    String finalPhoneNumber = "";
                    // If formatting throws ParseException, the stack trace is printed and
                    // finalPhoneNumber stays empty.
                    try {
                        finalPhoneNumber = AppUtils2.formatPhoneNumber(phoneNumber);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    CallbackFactory callbackFactory = new CallbackFactory();
                    Activity context = getActivity();
                    ResponseCallback responseCallback = new SubscribeCallback(HomeFragment.this);

                    // BILLING_NO comes from the stored MSISDN; the other parameters are fixed
                    // values sent as they stand.
                    HashMap<String, String> params = new HashMap<>();
                    params.put("BILLING_NO", new AppUtils2().getMsisdn(context));
                    params.put("PROM_ID", "6");
                    params.put("LANGUAGE", "ar");
                    params.put("VERSION", "android_27");
                    params.put("VALUE", "Data_4022883");
                    params.put("REF_CODE", "");
                    // SubscribeCallback is passed into FeatureCallback, and FeatureCallback is the
                    // callback given to the request.
                    FeatureCallback callback = new FeatureCallback(callbackFactory, responseCallback);


                    ConnectionManagerHttp manager = new ConnectionManagerHttp();
                    manager.sendRequest(context, "api/promotions/subscribe_special_promotions", params, callback);
                }

            }
        });


        // Cleared before the news request so that slides from an earlier view are not repeated
        // when the fragment's view is recreated.
        items.clear();


        SportsManager fetcher = new SportsManager();
        ResponseCallback callbak = new BannerCallback(this);
        Activity activity = requireActivity();
        HashMap<String, String> params = new HashMap<>();
        // Asks for the first page of 10 entries, of which BannerCallback keeps at most six.
        params.put("page", "1");
        params.put("per-page", "10");
        params.put("cat", "1");
        params.put("sub_cat", "1");
        params.put("content_type", "1");

        ConnectionManagerHttp manager = new ConnectionManagerHttp();
        TariffCallback callback = new TariffCallback(fetcher, callbak);
        // getWithLogout is given an absolute address, while the support and subscribe requests
        // pass relative paths to sendRequest.
        manager.getWithLogout(activity, "https://api.sports.example/v1/content/index", params, callback);


        SportsManager fetcher1 = new SportsManager();
        ResponseCallback callbak1 = new BannerLoadCallback(this);
        Activity activity1 = getActivity();
        // The progress dialog is shown before the banner request; BannerLoadCallback hides it.
        AppUtils2.showProgressDialog(activity1);
        String url1 = "https://api.sports.example/v1/content/index?appId=1&cat=0&content_type=4&per-page=1000&page=1&sub_cat=0";
        HashMap<String, String> params1 = new HashMap<>();
        ConnectionManager manager1 = new ConnectionManager();
        MessageCallback callback1 = new MessageCallback(fetcher1, callbak1);
        // This request goes through ConnectionManager with its query already in the address, so
        // params1 is left empty.
        manager1.sendRequest(activity1, url1, params1, callback1);


        Fragment fragment = new UpComingHomeFragment();
        final FragmentManager manager3 = getChildFragmentManager();
        FragmentTransaction transaction = manager3.beginTransaction();
        // replace swaps out whatever fragment is in the container, so recreating the view does not
        // stack a second UpComingHomeFragment.
        transaction.replace(R.id.points_fragment_countainer, fragment, null);
        transaction.commit();


        CallbackFactory callbackFactory = new CallbackFactory();
        Activity context = getActivity();
        ResponseCallback responseCallback = new SupportStatusCallback(this);

        HashMap<String, String> params2 = new HashMap<>();

        // If reading the MSISDN throws, the exception is ignored and the status request is still
        // sent, just without the MSISDN parameter.
        try {
            params2.put("MSISDN", new AppUtils2().getMsisdn(context));

        } catch (Exception e) {

        }

        ZoneCallback callback2 = new ZoneCallback(callbackFactory, responseCallback);

        ConnectionManagerHttp manager2 = new ConnectionManagerHttp();
        // SupportStatusCallback uses the returned error code to decide whether the support tile is
        // active, pending or marked as coming soon.
        manager2.sendRequest(context, "api/users/PRCValidationLine", params2, callback2);

        return view;
    }

    @Override
    public void onDestroyView() {
        // The null checks below cover a view where no news slides arrived, so no timer was made,
        // and one where the banner handler was never set.
        super.onDestroyView();
        // Both auto-advances move this view's pagers; the next view starts its own.
        if (sliderTimer != null) sliderTimer.cancel();
        if (bannerHandler != null) bannerHandler.removeCallbacks(bannerRunnable);
    }
}
