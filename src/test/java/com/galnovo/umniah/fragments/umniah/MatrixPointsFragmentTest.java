/*
 * Opens the coin matrix through the Screens rule and waits until its list holds the four tiers
 * from the gateway; the second row must then show 250 points and its gift text.
 */
package com.galnovo.umniah.fragments.umniah;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.activities.LandingActivityTest.laidOut;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The coin matrix (nothing opens it: a transaction puts it in the frame) lists the gateway's tiers. */
@RunWith(RobolectricTestRunner.class)
public class MatrixPointsFragmentTest {

    @Rule
    public Screens app = new Screens();

    @Test
    public void listsTheRedemptionTiers() {
        MatrixPointsFragment matrix = app.open(new MatrixPointsFragment());
        await(() -> matrix.matrixRecycler.getAdapter() != null && matrix.matrixRecycler.getAdapter().getItemCount() == 4);
        // laidOut gives the list child rows, so the plain getChildAt in the next check finds the
        // same row.
        TextView points = laidOut(matrix.matrixRecycler).getChildAt(1).findViewById(R.id.tvPoints);
        assertEquals("250", points.getText().toString());
        assertEquals("3 دنانير رصيد", ((TextView) matrix.matrixRecycler.getChildAt(1).findViewById(R.id.tvGift)).getText().toString());
    }
}
