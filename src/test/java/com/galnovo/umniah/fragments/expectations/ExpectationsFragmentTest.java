/*
 * Opens the predictions list from the first row of the entertainment tab's menu and checks it
 * against the backend's stored games. A row's predict button is clickable exactly when its game's
 * status is 1. The test sends a 2-1 prediction for the first open game and confirms the success
 * dialog, which leads back to the menu. It then reopens the list to see a second try refused and
 * the leaderboard link work.
 */
package com.galnovo.umniah.fragments.expectations;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.activities.LandingActivityTest.laidOut;
import static com.galnovo.umniah.fragments.Screens.screen;
import static com.galnovo.umniah.fragments.Screens.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.Screens;
import com.galnovo.umniah.utilities.InfoDialogHelper;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home2.InterActionFragment;
import leaderboard.LeaderboardFragment;
import prediction.PredictionFragment;

/** The predictions list (the entertainment tab's first row): every game, one prediction each, the leaderboard. */
@RunWith(RobolectricTestRunner.class)
public class ExpectationsFragmentTest {

    @Rule
    public Screens app = new Screens();

    @Test
    public void listsTheGamesAndTakesOnePredictionEach() {
        LandingActivity activity = app.start();
        ((BottomNavigationView) activity.findViewById(R.id.btm_navigation)).setSelectedItemId(R.id.action_entertaiment);
        InterActionFragment menu = screen(activity);
        ExpectationsFragment list = open(menu);
        // The adapter count must equal the number of stored games, so the list leaves no game out.
        assertEquals(app.backend.stored("games").size(), list.expectationAdapter.getItemCount());
        // a game already played takes no prediction
        RecyclerView rows = laidOut(list.listView);
        // Only the rows laid out on screen are checked, and getChildAdapterPosition maps each view
        // back to its match, since a child index and an adapter position can differ.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            assertEquals(list.expectationAdapter.matches.get(rows.getChildAdapterPosition(row)).getStatus() == 1,
                    row.findViewById(R.id.bnExp).isClickable());
        }

        predictButton(list.listView).performClick();
        PredictionFragment prediction = screen(activity);
        prediction.homeScore.setText("2");
        prediction.awayScore.setText("1");
        // The true flag makes tap wait for a new dialog, because the success message comes only
        // with the backend's answer.
        assertEquals(app.context.getString(R.string.sucess_predict), tap(prediction.sendButton, true));
        assertEquals(1, app.backend.stored("predictions").size());
        InfoDialogHelper.infoDialog.findViewById(R.id.confirmButton).performClick();
        assertEquals(menu, screen(activity)); // back to before the list

        ExpectationsFragment again = open(menu);
        // A second prediction on the same game is refused without waiting for a reply, so tap is
        // called with false.
        assertEquals(app.context.getString(R.string.made_predict), tap(predictButton(again.listView), false));
        again.leaderBoardTv.performClick();
        assertEquals(LeaderboardFragment.class, screen(activity).getClass());
    }

    /**
     * Taps the menu's first row, takes the new screen and waits until its list has an adapter
     * before returning it.
     */
    private static ExpectationsFragment open(InterActionFragment menu) {
        laidOut(menu.recyclerView).getChildAt(0).performClick();
        ExpectationsFragment list = screen((LandingActivity) menu.getActivity());
        await(() -> list.expectationAdapter != null);
        return list;
    }

    /** The button of the first game that takes a prediction (one not played yet). */
    private static View predictButton(RecyclerView rows) {
        laidOut(rows);
        int row = 0;
        while (!rows.getChildAt(row).findViewById(R.id.bnExp).isClickable()) row++;
        return rows.getChildAt(row).findViewById(R.id.bnExp);
    }
}
