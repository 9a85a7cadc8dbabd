package app.home2;

import static app.news.ui.NewsCategoriesFragmentTest.call;
import static app.news.ui.NewsCategoriesFragmentTest.signedIn;
import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.expectations.ExpectationsFragment;
import com.galnovo.umniah.fragments.tournaments.TournamentContentFragment;
import com.galnovo.umniah.fragments.tournaments.TournamentDetailsFragment;
import com.galnovo.umniah.fragments.tournaments.TournamentStandingFragment;
import com.galnovo.umniah.fragments.tournaments.TournamentVideosFragment;
import com.galnovo.umniah.utilities.InfoDialogHelper;
import com.nex3z.notificationbadge.NotificationBadge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.prediction.MatchesData.Match;
import app.tournament.TournamentFragment;
import poll.PollFragment;
import prediction.PredictionFragment;

/** The Entertainment tab: its menu and the predictions, polls and star tournaments it opens. */
@RunWith(RobolectricTestRunner.class)
public class InterActionFragmentTest extends LandingScreens {

    /**
     * Opens the activity with no launch extra and then switches tabs. tab() settles pending
     * replies before it returns, so the list already holds its rows.
     */
    private RecyclerView entertainment() {
        open(null);
        return ((InterActionFragment) tab(R.id.action_entertaiment)).recyclerView;
    }

    @Test
    public void menuShowsTheInvitationCountAndOpensItsThreeScreens() throws Exception {
        // The invite is staged for the user id that signedIn stored, and before the tab opens, so
        // the tab's first reply already counts it.
        signedIn(context, LINE);
        call(server, "/v1/team/invite?team_id=2&user_id=7&msisdn=" + LINE);
        RecyclerView menu = entertainment();
        assertEquals(context.getString(R.string.inter_action), title());
        // The badge sits on the tournaments row (row 2), and the single invitation staged above
        // must read "1".
        NotificationBadge badge = row(menu, 2).findViewById(R.id.badgeInvite);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getTextView().getText().toString());

        row(menu, 0).performClick();
        assertEquals(ExpectationsFragment.class, screen().getClass());
        // back() returns to the menu so the next row of the same list can be clicked.
        back();
        row(menu, 1).performClick();
        assertEquals(PollFragment.class, screen().getClass());
        back();
        row(menu, 2).performClick();
        assertEquals(TournamentFragment.class, screen().getClass());
    }

    @Test
    public void aPollVoteCountsOnceAndThenShowsThePercentages() {
        row(entertainment(), 1).performClick();
        View poll = row(((PollFragment) screen()).pollsList, 0);
        assertEquals("من هو لاعب الشهر؟", text(poll, R.id.tvTitle));
        // Vote expands the option list. Percentages stay hidden until the line has voted.
        poll.findViewById(R.id.btn_vote).performClick();
        RecyclerView options = poll.findViewById(R.id.rv_poll_options);
        assertEquals(View.GONE, row(options, 1).findViewById(R.id.tv_poll_option_percentage).getVisibility());
        row(options, 1).performClick();
        // The vote reply arrives asynchronously, so the test waits for the info dialog before
        // reading its text.
        await(LandingScreens::dialogShown);
        assertEquals(context.getString(R.string.voted_sucess), dialogText());
        InfoDialogHelper.infoDialog.findViewById(R.id.confirmButton).performClick();
        assertEquals(1, backend.stored("votes").size());

        // The poll row is fetched from the list again, so the checks below read it as bound after
        // the vote.
        poll = row(((PollFragment) screen()).pollsList, 0);
        poll.findViewById(R.id.btn_vote).performClick();
        options = poll.findViewById(R.id.rv_poll_options);
        // A single stored vote on option 1 makes that option 100% and option 0 0%.
        assertEquals("100%", text(row(options, 1), R.id.tv_poll_option_percentage));
        assertEquals("0%", text(row(options, 0), R.id.tv_poll_option_percentage));
        // A second vote is refused with the already-voted message, and the stored count below
        // stays at 1.
        row(options, 0).performClick();
        assertEquals(context.getString(R.string.voted), dialogText());
        assertEquals(1, backend.stored("votes").size());
    }

    @Test
    public void aPredictionIsSentOnceThenTheRowSaysItWasMade() {
        row(entertainment(), 0).performClick();
        ExpectationsFragment list = (ExpectationsFragment) screen();
        // Finds the first match whose status is 1. List.get throws past the end if no such match
        // exists.
        int open = 0;
        while (list.expectationAdapter.matches.get(open).getStatus() != 1) open++;
        Match first = list.expectationAdapter.matches.get(0);
        // Row 0 shows the away score, a spaced dash, then the home score; away 3 and home 1 would
        // read "3 - 1".
        assertEquals(first.getTeamAwayscore() + " - " + first.getTeamHomescore(), text(row(list.listView, 0), R.id.tvResult));
        row(list.listView, open).findViewById(R.id.bnExp).performClick();
        PredictionFragment predict = (PredictionFragment) screen();
        // The prediction screen names the home team of the row that was clicked.
        assertEquals(text(row(list.listView, open), R.id.tvhomeTeam), predict.homeTeamName.getText().toString());
        ((EditText) predict.getView().findViewById(R.id.ethomeExp)).setText("2");
        ((EditText) predict.getView().findViewById(R.id.etawayExp)).setText("0");
        predict.getView().findViewById(R.id.bnSend).performClick();
        await(LandingScreens::dialogShown);
        InfoDialogHelper.infoDialog.findViewById(R.id.confirmButton).performClick();
        // Confirming the dialog leaves exactly one prediction in the backend.
        assertEquals(1, backend.stored("predictions").size());

        // Launch extra "5" reopens straight on the predictions list. The same row now answers with
        // the made-prediction message instead of opening the form.
        ExpectationsFragment again = (ExpectationsFragment) open("5");
        row(again.listView, open).findViewById(R.id.bnExp).performClick();
        assertEquals(context.getString(R.string.made_predict), dialogText());
    }

    @Test
    public void anActiveStarTournamentOpensItsImagesVideosAndStandings() {
        row(entertainment(), 2).performClick();
        View cup = row(((TournamentFragment) screen()).tournamentList, 0);
        assertEquals("كأس الأردن", text(cup, R.id.textViewTournemnt));
        // The hidden "soon" marker is what lets this cup open its details below.
        assertEquals(View.GONE, cup.findViewById(R.id.soonImageView).getVisibility());
        cup.performClick();
        TournamentDetailsFragment details = (TournamentDetailsFragment) screen();
        assertEquals("كأس الأردن", title());
        // The details pager has three pages; index 2 is the standings read below.
        assertEquals(3, details.viewPager.getAdapter().getCount());
        // TournamentContentFragment.instance is the images page the pager built, and its first row
        // carries the cup's description.
        assertEquals("صور الكأس", text(row(TournamentContentFragment.instance.recyclerView, 0), R.id.decription));
        row(TournamentVideosFragment.instance.recyclerView, 1).findViewById(R.id.relative).performClick();
        // Clicking video row 1 starts an activity whose v_id extra is the video's address; the
        // shadow hands back that started intent.
        assertEquals("https://www.youtube.com/watch?v=cup", shadowOf(controller.get()).getNextStartedActivity().getStringExtra("v_id"));
        // Moving to page 2 lets the standings fragment be built; it is then the third child
        // fragment of the shown screen.
        details.viewPager.setCurrentItem(2);
        View top = row(((TournamentStandingFragment) screen().getChildFragmentManager().getFragments().get(2)).standingList, 0);
        // The top standings row begins with rank 1.
        assertTrue(text(top, R.id.teamText).startsWith("1"));
    }
}
