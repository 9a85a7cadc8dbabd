package listeners;

import api.models.CommentListItem;

/**
 * One comment as the comments screen lists it: its date and text.
 */
public class CommentItem implements CommentListItem {

    public String date;
    public String content;

    public CommentItem(String date, String content) {
        this.date = date;
        this.content = content;
    }
}
