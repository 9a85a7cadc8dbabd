package app.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.galnovo.umniah.faisaly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The comment dialog hands a typed comment to the screen that opened it, then closes. */
@RunWith(RobolectricTestRunner.class)
public class CommentBoxFragmentTest {

    /** A comments screen: it receives the dialog's text. */
    public static class Host extends AppCompatActivity implements CommentBoxFragment.CommentSubmitListener {
        String sent;

        @Override
        public void sendComment(String comment) {
            sent = comment;
        }
    }

    @Test
    public void sendHandsTheTextToTheScreenAndCloses() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        CommentBoxFragment box = CommentBoxFragment.newInstance();
        box.showNow(host.getSupportFragmentManager(), "fragment_comment_box");

        box.getDialog().findViewById(R.id.comment_box_send).performClick();
        assertNull(host.sent);
        assertTrue(box.isAdded());

        ((EditText) box.getDialog().findViewById(R.id.comment_box_input)).setText("هدف جميل");
        box.getDialog().findViewById(R.id.comment_box_send).performClick();
        host.getSupportFragmentManager().executePendingTransactions();
        assertEquals("هدف جميل", host.sent);
        assertFalse(box.isAdded());
    }
}
