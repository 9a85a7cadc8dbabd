/*
 * Watches a comment count and writes it into the comments activity's title, as the comments label
 * followed by the count in brackets.
 */
package listeners;

import androidx.lifecycle.Observer;

import com.galnovo.umniah.activities.wall.CommentActivity;
import com.galnovo.umniah.faisaly.R;

/**
 * Shows the number of comments in the comments screen's title.
 */
public class CommentCountObserver implements Observer<Integer> {

    public final CommentActivity activity;

    public CommentCountObserver(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer count) {
        // A count of 3 gives the label plus " (3)". A null count would show as "(null)" through
        // string concatenation.
        activity.setTitle(activity.getString(R.string.comments) + " (" + count + ")");
    }
}
