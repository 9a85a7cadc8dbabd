/*
 * Tests the team screen (screen 100) from both sides, starting from a team that ownersTeam()
 * creates by calling the backend directly and whose id it keeps in shared fields. team() waits
 * until a TeamFragment is shown and its name has arrived. confirmAndGoHome() presses delete/leave,
 * confirms, and expects the success dialog and then the home screen. players() counts the stored
 * players of the kept team. The owner test checks the empty-number warning, sends one invite and
 * deletes the team. The invitee test accepts from the invitations tab, saves a shirt name and
 * number, and leaves.
 */
package team;

import static app.news.ui.NewsCategoriesFragmentTest.call;
import static app.news.ui.NewsCategoriesFragmentTest.signedIn;
import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.activities.LandingActivityTest.dialog;
import static com.galnovo.umniah.activities.LandingActivityTest.laidOut;
import static com.galnovo.umniah.activities.LandingActivityTest.shown;
import static com.galnovo.umniah.fragments.tournaments.BackendScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.activities.LandingActivityTest;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.tournaments.TournamentsTabsFragment;
import com.galnovo.umniah.utilities.TwoButtonAlertHelper;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.home2.HomeFragment;

/** "My team" (screen_id 100): the owner invites a number and deletes the team; the invited user accepts, edits the shirt and leaves. */
@RunWith(RobolectricTestRunner.class)
public class TeamFragmentTest {

    @Rule
    public LandingActivityTest.Server server = new LandingActivityTest.Server();
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Both fields are set by ownersTeam(), which each test calls first; players() is only
     * meaningful after that call.
     */
    private int owner, teamId;

    /** The owner's team "نجوم الحي", as creating it in an earlier session left it. */
    private void ownersTeam() throws Exception {
        owner = signedIn(context, "962781234567");
        // The new team's id is read from data.id of the JSON reply.
        teamId = JsonParser.parseString(call(server, "/v1/team/create?name_ar=%D9%86%D8%AC%D9%88%D9%85&user_id=" + owner))
                .getAsJsonObject().getAsJsonObject("data").get("id").getAsInt();
    }

    private static TeamFragment team(LandingActivity activity) {
        // The fragment is waited for first, then its name view, since the name can be empty while
        // the fragment is already shown.
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof TeamFragment);
        TeamFragment team = (TeamFragment) shown(activity);
        await(() -> team.teamNameView.length() > 0);
        return team;
    }

    /** Confirms the delete / leave question and waits for the home screen. */
    private void confirmAndGoHome(TeamFragment team, LandingActivity activity) {
        team.deleteOrLeaveButton.performClick();
        // currentDialog is static, so it must be the confirmation dialog that the click just
        // opened.
        TwoButtonAlertHelper.currentDialog.findViewById(R.id.positiveButton).performClick();
        // The same success text is awaited whether the owner deletes or the invitee leaves.
        await(() -> dialog(context.getString(R.string.sucess_delete_team)) != null);
        assertEquals(HomeFragment.class, shown(activity).getClass());
    }

    private int players() {
        int n = 0;
        // Every stored player with this team id counts, whatever its status, so an invite that has
        // not been accepted yet already gives 1.
        for (JsonElement p : server.backend.stored("players")) n += p.getAsJsonObject().get("team_id").getAsInt() == teamId ? 1 : 0;
        return n;
    }

    @Test
    public void ownerInvitesAndDeletesTheTeam() throws Exception {
        ownersTeam();
        try (ActivityController<LandingActivity> c = open("screen_id", "100")) {
            TeamFragment team = team(c.get());
            assertEquals("نجوم", team.teamNameView.getText().toString());
            team.inviteButton.performClick();
            // The invite dialog is added by a fragment transaction; running the pending ones lets
            // findFragmentByTag return it.
            c.get().getSupportFragmentManager().executePendingTransactions();
            InviteDialog invite = (InviteDialog) c.get().getSupportFragmentManager().findFragmentByTag("dialog");
            // The phone field is still empty here, so sending must raise please_enter_number,
            // which is dismissed before a number is typed.
            invite.sendButton.performClick();
            assertNotNull(dialog(context.getString(R.string.please_enter_number)));
            dialog(context.getString(R.string.please_enter_number)).dismiss();
            invite.phoneInput.setText("0791112223");
            invite.sendButton.performClick();
            await(() -> dialog(context.getString(R.string.invite_sent)) != null);
            assertEquals(1, players());

            // The delete/leave button is pressed only once the fragment reports isOwner.
            await(() -> team.isOwner);
            confirmAndGoHome(team, c.get());
            // The count of 4 includes every team in the store, not only the one this test created.
            assertEquals(4, server.backend.stored("teams").size());
        }
    }

    @Test
    public void invitedUserAcceptsEditsShirtAndLeaves() throws Exception {
        ownersTeam();
        // The invite uses the local form 0791112223 and the sign-in uses 962791112223; both must
        // name the same line.
        call(server, "/v1/team/invite?msisdn=0791112223&team_id=" + teamId + "&user_id=" + owner);
        signedIn(context, "962791112223");
        try (ActivityController<LandingActivity> c = open("screen_id", "100")) {
            // Because this user has no team yet, the screen opens TournamentsTabsFragment, and the
            // invitations are in its tab at index 1.
            await(() -> c.get().getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof TournamentsTabsFragment);
            InvitationsFragment invitations = (InvitationsFragment) ((TournamentsTabsFragment) shown(c.get())).fragments.get(1);
            await(() -> invitations.invitations.size() == 1);
            // laidOut is applied so that the first row's view exists before its accept button is
            // clicked.
            laidOut(invitations.recyclerView).getChildAt(0).findViewById(R.id.btn_accept).performClick();
            TeamFragment team = team(c.get());
            await(() -> team.players.size() == 1);
            // Before any edit, the player name field holds the invitee's number, because that is
            // the name the invite created the player with.
            assertEquals("962791112223", team.playerNameInput.getText().toString());

            team.playerNameInput.setText("سامر");
            team.playerNumberInput.setText("7");
            team.saveButton.performClick();
            await(() -> dialog(context.getString(R.string.update_sucess)) != null);
            // The last stored player is taken to be the one just saved, and its number is compared
            // as the string "7".
            assertEquals("7", server.backend.stored("players").get(server.backend.stored("players").size() - 1)
                    .getAsJsonObject().get("number").getAsString());
            assertEquals("سامر", team.players.get(0).getShirtName());

            confirmAndGoHome(team, c.get());
            // The owner created the team by call and never joined as a player, so after the
            // invitee leaves none are left.
            assertEquals(0, players());
        }
    }
}
