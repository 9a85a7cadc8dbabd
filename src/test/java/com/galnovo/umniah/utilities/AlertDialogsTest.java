package com.galnovo.umniah.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galnovo.umniah.faisaly.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

/** The info dialogs and the two-button confirm dialog that screens across the app show. */
@RunWith(RobolectricTestRunner.class)
public class AlertDialogsTest {

    private Activity activity;

    @Before
    public void setUp() {
        InfoDialogHelper.isInfoDialogShowing = false;
        TwoButtonAlertHelper.currentDialog = null;
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void infoDialogShowsMessageDropsASecondOneAndClosesOnConfirm() {
        InfoDialogHelper.showInfoDialog(activity, "first");
        androidx.appcompat.app.AlertDialog shown = InfoDialogHelper.infoDialog;
        assertTrue(shown.isShowing());
        assertEquals("first", ((TextView) shown.findViewById(R.id.alertDesriptionTitle)).getText().toString());

        InfoDialogHelper.showInfoDialog(activity, "second");
        assertSame(shown, InfoDialogHelper.infoDialog);

        shown.findViewById(R.id.confirmButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown.isShowing());
        assertFalse(InfoDialogHelper.isInfoDialogShowing);
    }

    @Test
    public void colouredDialogsTakeOnlyGreenOrYellowAndReportTheConfirm() {
        InfoDialogHelper.showColoredInfoDialog(activity, "saved", 1);
        assertTrue(InfoDialogHelper.infoDialog.isShowing());
        try {
            InfoDialogHelper.showColoredInfoDialog(activity, "bad", 3);
            fail("colour 3 accepted");
        } catch (RuntimeException expected) {
        }

        AtomicInteger which = new AtomicInteger(-1);
        InfoDialogHelper.showInfoDialogWithListener(activity, "go", (dialog, w) -> which.set(w));
        InfoDialogHelper.infoDialog.findViewById(R.id.confirmButton).performClick();
        assertEquals(1, which.get());
        assertFalse(InfoDialogHelper.infoDialog.isShowing());
    }

    @Test
    public void twoButtonDialogConfirmsOnYesOnlyAndShowsOneAtATime() {
        AtomicInteger confirms = new AtomicInteger();
        TwoButtonAlertHelper.showTwoButtonAlert(activity, activity, "title", "sure?", "yes", "no", confirms::incrementAndGet);
        android.app.AlertDialog first = TwoButtonAlertHelper.currentDialog;
        assertTrue(first.isShowing());
        assertEquals("sure?", ((TextView) first.findViewById(R.id.Message)).getText().toString());

        TwoButtonAlertHelper.showTwoButtonAlert(activity, activity, "other", "other", "yes", "no", confirms::incrementAndGet);
        assertSame(first, TwoButtonAlertHelper.currentDialog);

        first.findViewById(R.id.negativeButton).performClick();
        assertFalse(first.isShowing());
        assertEquals(0, confirms.get());

        TwoButtonAlertHelper.showTwoButtonAlert(activity, activity, "title", "sure?", "yes", "no", confirms::incrementAndGet);
        TwoButtonAlertHelper.currentDialog.findViewById(R.id.positiveButton).performClick();
        assertEquals(1, confirms.get());
        assertEquals(null, TwoButtonAlertHelper.currentDialog);
    }
}
