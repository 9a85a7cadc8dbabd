/*
 * Takes each new comment list and hands it straight to the activity's comments adapter, then has
 * every row redrawn.
 */
package listeners;

import androidx.lifecycle.Observer;

import com.galnovo.umniah.activities.wall.CommentActivity;

import java.util.List;

/**
 * Puts the loaded comments into the comments screen's list.
 */
public class CommentListObserver implements Observer<List<CommentItem>> {

    public final CommentActivity activity;

    public CommentListObserver(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<CommentItem> items) {
        // The adapter keeps this same list object, not a copy. The field is set directly, so the
        // notify call below is what refreshes the rows.
        activity.commentsAdapter.items = items;
        activity.commentsAdapter.notifyDataSetChanged();
    }
}
