/*
 * Opens LandingActivity at screen code 12 through BackendScreens.open and reads the adapter of the
 * statistics fragment. It waits for four match rows, gives the list a fixed size so rows are
 * created and checks the first row. It then scrolls to the end, which adds one loading row while
 * the next page loads. Finally it waits for that row to go and for isLoading to clear.
 */
package com.galnovo.umniah.adapter;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.activities.LandingActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.generalStatistics.GeneralStatisticsFragment;
import com.galnovo.umniah.fragments.tournaments.BackendScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The statistics screen's played matches (code 12): rows, and one loading row while the next page loads. */
@RunWith(RobolectricTestRunner.class)
public class GeneralStatisticsAdapterTest extends BackendScreens {

    @Test
    public void rowsAndOneLoadMore() {
        try (ActivityController<LandingActivity> c = open("screen_id", "12")) {
            GeneralStatisticsFragment screen = (GeneralStatisticsFragment) shown(c.get());
            GeneralStatisticsAdapter adapter = screen.adapter;
            // Four matches make up the first page.
            await(() -> adapter.getItemCount() == 4);
            RecyclerView list = screen.matchesList;
            // Measuring and laying out by hand at 1000 by 150 pixels creates row views and gives
            // the list a bounded height it can scroll through.
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 150);
            View first = list.getChildAt(0);
            assertEquals("2025-01-24", text(first, R.id.tvDate));
            assertEquals("الفيصلي", text(first, R.id.tvTeamName1));
            assertEquals("3", text(first, R.id.tvTeamScore1));
            assertEquals("الحسين إربد", text(first, R.id.tvTeamName2));

            // Two scrolls of 10_000 pixels, far more than the rows fill, move the list to its last
            // row and set off the next-page load.
            list.scrollBy(0, 10_000);
            list.scrollBy(0, 10_000);
            shadowOf(Looper.getMainLooper()).idle();
            // 5 is the four matches plus the loading row, which sits at position 4 with view type
            // 0.
            assertEquals(5, adapter.getItemCount());
            assertEquals(0, adapter.getItemViewType(4));
            assertTrue(adapter.isLoading);
            // idleFor moves the looper clock 2 seconds ahead so delayed work runs. The count then
            // returns to 4 with isLoading false: the loading row is removed and the next page adds
            // no rows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            await(() -> adapter.getItemCount() == 4 && !adapter.isLoading);
        }
    }
}
