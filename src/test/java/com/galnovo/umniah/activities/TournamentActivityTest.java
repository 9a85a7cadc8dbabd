/*
 * Builds TournamentActivity against the backend of the server rule and waits until the pager has
 * an adapter. It then checks the single listed tournament, the pages shown for it and the selected
 * value. After that, clicking another tournament must change the selection and install a different
 * pager adapter.
 */
package com.galnovo.umniah.activities;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.activities.LandingActivityTest.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.widget.TextView;

import com.galnovo.umniah.faisaly.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The tournament strip (opened by intent, nothing in the app starts it): the backend's
 * non-operator tournaments as rows, the first one selected and its pages shown.
 */
@RunWith(RobolectricTestRunner.class)
public class TournamentActivityTest {

    @Rule
    public final LandingActivityTest.Server server = new LandingActivityTest.Server();

    @Test
    public void listsTournamentsAndShowsTheFirst() {
        TournamentActivity strip = Robolectric.buildActivity(TournamentActivity.class).setup().get();
        // The pager adapter is only present once the tournaments have loaded, so the test waits on
        // it before reading items.
        await(() -> strip.viewPager.getAdapter() != null);
        assertEquals(1, strip.items.size());
        // laidOut is applied so the recycler has child views whose name text can be read.
        assertEquals("دوري الأحياء", ((TextView) laidOut(strip.recyclerView).getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals(3, strip.viewPager.getAdapter().getCount());
        // selectedTournament is 3 while the strip holds a single row, so it is not a row position;
        // onTornementClicked(1) below sets it to 1.
        assertEquals(3, strip.selectedTournament);
        Object shownPages = strip.viewPager.getAdapter();
        strip.onTornementClicked(1);
        assertEquals(1, strip.selectedTournament);
        // assertNotSame compares identity, so the pager must get a new adapter object; changing
        // the content of the old one would fail.
        assertNotSame("another tournament gets its own pages", shownPages, strip.viewPager.getAdapter());
    }
}
