package com.galnovo.umniah.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.faisaly.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import referral.model.RankData;

/** Leaderboard rows: rank from 4 on, the user's name and points, and the shirt of the user's club. */
@RunWith(RobolectricTestRunner.class)
public class LeaderBoardAdapterTest {

    @Test
    public void rowsShowRankNamePointsAndClubShirt() {
        RankData ranks = new Gson().fromJson("{\"items\":["
                + "{\"user_id\":1,\"user_points\":\"90\",\"user\":{\"first_name\":\"سامي\",\"last_name\":\"علي\",\"application_id\":1}},"
                + "{\"user_id\":2,\"user_points\":\"80\",\"user\":{\"first_name\":\"رامي\",\"last_name\":\"خالد\",\"application_id\":2}}]}", RankData.class);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new LeaderBoardAdapter(activity, ranks.getDataRanks()));
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();

        View first = list.getChildAt(0), second = list.getChildAt(1);
        assertEquals("4", ((TextView) first.findViewById(R.id.tvUserPostion)).getText().toString());
        assertEquals("ساميعلي", ((TextView) first.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals("90", ((TextView) first.findViewById(R.id.tvUserScore)).getText().toString());
        assertEquals("5", ((TextView) second.findViewById(R.id.tvUserPostion)).getText().toString());
        assertEquals(R.drawable.faisaly_t_shirt, shadowOf(((ImageView) first.findViewById(R.id.tShirt)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.wehdat_t_shirt, shadowOf(((ImageView) second.findViewById(R.id.tShirt)).getDrawable()).getCreatedFromResId());
    }
}
