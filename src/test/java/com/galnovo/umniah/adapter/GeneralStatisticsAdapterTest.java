package com.galnovo.umniah.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.models.CustomMatchModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.home.OnItemClickListener;
import app.home.OnLoadMoreListener;

/** The general statistics match list: rows show the match, a tap reports its row, scrolling asks for more once. */
@RunWith(RobolectricTestRunner.class)
public class GeneralStatisticsAdapterTest {

    @Test
    public void rowsTapsAndLoadMore() {
        ArrayList<CustomMatchModel> matches = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            CustomMatchModel m = new CustomMatchModel();
            m.setDate_start("2024-05-0" + (i % 9 + 1) + " 18:00:00");
            m.setTeam_a_name_ar("الفيصلي");
            m.setTeam_b_name_ar("الوحدات");
            m.setTeam_a_score("" + i);
            m.setTeam_b_score("1");
            matches.add(m);
        }
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        GeneralStatisticsAdapter adapter = new GeneralStatisticsAdapter(matches, list);
        List<Integer> taps = new ArrayList<>();
        int[] loads = {0};
        adapter.itemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(android.view.View view, int position) {
                taps.add(position);
            }
        };
        adapter.loadMoreListener = new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loads[0]++;
            }
        };
        list.setAdapter(adapter);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();

        android.view.View first = list.getChildAt(0);
        assertEquals("2024-05-01", ((TextView) first.findViewById(R.id.tvDate)).getText().toString());
        assertEquals("الفيصلي", ((TextView) first.findViewById(R.id.tvTeamName1)).getText().toString());
        assertEquals("0", ((TextView) first.findViewById(R.id.tvTeamScore1)).getText().toString());
        list.getChildAt(1).performClick();
        assertEquals(List.of(1), taps);

        list.scrollBy(0, 100_000);
        list.scrollBy(0, 100_000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loads[0]);
    }
}
