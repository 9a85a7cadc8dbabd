/*
 * Opens the home screen through LandingScreens and checks what its sliders, tiles and dialogs do.
 * home() waits until both pagers have adapters, so each test reads filled sliders. Calling it
 * again opens a new HomeFragment, which picks up backend changes such as a package granted with
 * grantPackage. Dialog texts are compared against string resources. Activities the home screen
 * starts are read with shown and shadowOf.
 */
package app.home2;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.activities.LandingActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.bottomNav.UpComingHomeFragment;
import com.galnovo.umniah.fragments.generalStatistics.GeneralStatisticsFragment;
import com.galnovo.umniah.fragments.news.NewsDetailsFragment;
import com.galnovo.umniah.fragments.tournaments.TournamentsFragment;
import com.galnovo.umniah.fragments.tournaments.TournamentsTabsFragment;
import com.galnovo.umniah.models.RoleWrapper;
import com.galnovo.umniah.utilities.AppUtils2;
import com.galnovo.umniah.utilities.InfoDialogHelper;
import com.galnovo.umniah.utilities.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Timer;
import java.util.TimerTask;

import app.media.MediaMainFragment;
import referral.ui.ReferralFragment;

/** The home screen as the launcher opens it, filled from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends LandingScreens {

    /**
     * Opens home afresh on each call, so a change made on the backend shows in the returned
     * fragment.
     */
    private HomeFragment home() {
        HomeFragment home = (HomeFragment) open(null);
        await(() -> home.newsPager.getAdapter() != null && home.bannerPager.getAdapter() != null);
        return home;
    }

    /** The news slider's page showing the given title. */
    private static View newsPage(HomeFragment home, String title) {
        // Only the pages the ViewPager has created are its children, so the title must be on one
        // of them. Otherwise the AssertionError names the missing title.
        for (int i = 0; i < home.newsPager.getChildCount(); i++) {
            View page = home.newsPager.getChildAt(i);
            if (title.equals(text(page, R.id.textView))) return page;
        }
        throw new AssertionError("no news page " + title);
    }

    @Test
    public void homeShowsNewsBannerAndUpcomingMatches() {
        HomeFragment home = home();
        assertEquals(context.getString(R.string.home), title());
        assertEquals(3, home.newsPager.getAdapter().getCount());
        newsPage(home, "ثلاثية في مرمى الحسين");
        assertEquals(1, home.bannerPager.getAdapter().getCount());
        assertFalse(AppUtils2.isLoadingShown());

        UpComingHomeFragment upcoming = (UpComingHomeFragment) home.getChildFragmentManager().findFragmentById(R.id.points_fragment_countainer);
        View match = ((ViewGroup) row(upcoming.recyclerView, 0).findViewById(R.id.llGameList)).getChildAt(0);
        assertEquals("الفيصلي", text(match, R.id.tvTeamName1));
        assertEquals("الرمثا", text(match, R.id.tvTeamName2));
        // Kept before leaving home, so they can still be checked once another screen has replaced
        // it.
        Timer slider = home.sliderTimer;
        Runnable banner = home.bannerRunnable;
        match.performClick();
        WebView live = (WebView) shown(controller.get());
        // The upcoming match opens a WebView screen, which loads the match's live link.
        await(() -> "https://live.sports.example/stream/1".equals(shadowOf(live.webView).getLastLoadedUrl()));
        // the left home view's slider and banner no longer advance
        assertThrows(IllegalStateException.class, () -> slider.schedule(new TimerTask() { public void run() { } }, 1));
        assertFalse(home.bannerHandler.hasCallbacks(banner));
        back();

        newsPage((HomeFragment) screen(), "ثلاثية في مرمى الحسين").findViewById(R.id.img).performClick();
        assertEquals(NewsDetailsFragment.class, screen().getClass());
        // The news page's image opens its details with id 4 as the "id" argument.
        assertEquals(4, screen().getArguments().getInt("id"));
    }

    @Test
    public void bannerTapOpensTheTeamTournamentsForAUserWithoutTeam() {
        home().bannerPager.getChildAt(0).findViewById(R.id.sliderImageView).performClick();
        // The banner opens the team tournaments after an asynchronous step, hence the wait. The
        // RoleWrapper it passes has its main button flag set.
        await(() -> shown(controller.get()) instanceof TournamentsTabsFragment);
        RoleWrapper role = (RoleWrapper) screen().getArguments().getSerializable("RoleWrapper");
        assertTrue(role.getRole().isMainButton());
        assertFalse(AppUtils2.isLoadingShown());
    }

    @Test
    public void tilesOpenTheirScreensAndOneTwoOnlyForSubscribers() {
        HomeFragment home = home();
        home.oneTwoLayout.performClick();
        // Without a package the one-two tile only shows a notice. After grantPackage, a freshly
        // opened home's tile opens ReferralFragment.
        assertEquals(context.getString(R.string.featuer_sport), dialogText());
        home.statisticsLayout.performClick();
        assertEquals(GeneralStatisticsFragment.class, screen().getClass());
        back();
        ((HomeFragment) screen()).tournamentLayout.performClick();
        assertEquals(TournamentsFragment.class, screen().getClass());
        back();
        ((HomeFragment) screen()).aboutLayout.performClick();
        assertEquals(MediaMainFragment.class, screen().getClass());

        backend.grantPackage(LINE, "9001");
        home().oneTwoLayout.performClick();
        assertEquals(ReferralFragment.class, screen().getClass());
    }

    @Test
    public void specialPromotionSubscribesOnlyAClubSubscriber() {
        home().umniahTournamentLayout.performClick();
        // A line without the club package is asked to convert first; after grantPackage the same
        // tile subscribes it.
        assertEquals(context.getString(R.string.conert_to_club), dialogText());

        backend.grantPackage(LINE, "9101");
        home().umniahTournamentLayout.performClick();
        // The wait excludes the earlier notice text, so it ends only when the new dialog is up.
        await(() -> dialogShown() && !dialogText().equals(context.getString(R.string.conert_to_club)));
        assertEquals("تم الاشتراك بنجاح", dialogText());
    }

    @Test
    public void supportTileSendsTheLineOnceThenShowsItPending() {
        HomeFragment home = home();
        assertEquals(context.getString(R.string.support_your_club), home.supportText.getText().toString());
        home.supportClubLayout.performClick();
        // The first dialog is cancelled: it closes and no support line is stored.
        Dialog cancelled = ShadowDialog.getLatestDialog();
        cancelled.findViewById(R.id.bnCancel).performClick();
        assertFalse(cancelled.isShowing());
        assertEquals(0, backend.stored("support_lines").size());
        home.supportClubLayout.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.bnOK).performClick();
        assertFalse(confirm.isShowing());
        // After confirming, the label turns to pending once the reply arrives. The tile then stops
        // being clickable and exactly one support line is stored.
        await(() -> home.supportText.getText().toString().equals(context.getString(R.string.pending_line)));
        assertEquals(context.getString(R.string.thanksforsupport), dialogText());
        assertFalse(home.supportClubLayout.isClickable());
        assertEquals(1, backend.stored("support_lines").size());

        // The showing flag is cleared before home is reopened, so the text read next comes from
        // the dialog shown by the new tap.
        InfoDialogHelper.isInfoDialogShowing = false;
        HomeFragment again = home();
        // A newly opened home still shows pending, so the state comes from the backend rather than
        // from the old fragment. A tap now only thanks the user again.
        assertEquals(context.getString(R.string.pending_line), again.supportText.getText().toString());
        again.supportClubLayout.performClick();
        assertEquals(context.getString(R.string.pending_thank_you), dialogText());
    }
}
