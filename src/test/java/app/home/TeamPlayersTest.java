/*
 * Builds a team through direct backend calls. The signed-in owner creates the team and invites a
 * number, then the invitation is updated for the invited user. The player id comes from the first
 * data entry of the invite reply, so the update targets the user the invite produced. The team
 * screen then lists that one player, and the kick runs only after the confirmation dialog's
 * positive button.
 */
package app.home;

import static app.news.ui.NewsCategoriesFragmentTest.call;
import static app.news.ui.NewsCategoriesFragmentTest.signedIn;
import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.utilities.TwoButtonAlertHelper;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home2.LandingScreens;
import team.TeamFragment;

/** The owner's team screen lists its players with a kick button, and a kick removes the player. */
@RunWith(RobolectricTestRunner.class)
public class TeamPlayersTest extends LandingScreens {

    @Test
    public void theOwnerKicksAPlayerAfterConfirming() throws Exception {
        int owner = signedIn(context, LINE);
        String team = JsonParser.parseString(call(server, "/v1/team/create?name_ar=x&user_id=" + owner))
                .getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
        String player = JsonParser.parseString(call(server, "/v1/team/invite?msisdn=0791112223&team_id=" + team + "&user_id=" + owner))
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("user_id").getAsString();
        call(server, "/v1/team/updateinvitations?status=1&team_id=" + team + "&user_id=" + player);

        // "100" opens the team screen. The wait ends once it is on screen with its single player
        // loaded.
        open("100");
        await(() -> screen() instanceof TeamFragment && ((TeamFragment) screen()).players.size() == 1);
        TeamFragment teamScreen = (TeamFragment) screen();
        View row = row(teamScreen.playersRecycler, 0);
        // The row shows the number in the longer form the backend stores, not as it was typed in
        // the invite.
        assertEquals("962791112223", text(row, R.id.tvPlayer));
        row.findViewById(R.id.kickPlayer).performClick();
        // The confirmation names the player before anything is removed. The removal and its
        // success dialog follow only the positive button.
        assertTrue(text(TwoButtonAlertHelper.currentDialog.getWindow().getDecorView(), R.id.Message).contains("962791112223"));
        TwoButtonAlertHelper.currentDialog.findViewById(R.id.positiveButton).performClick();
        await(() -> teamScreen.players.isEmpty());
        assertEquals(context.getString(R.string.sucess_delete_team), dialogText());
    }
}
