/*
 * Gson fills the two fields from comment_date and comment_content, and the getters return them
 * unparsed. Implementing CommentListItem lets this class share one list with other comment rows.
 */
package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One comment of a content item: its date and text.
 */
public class CommentModel implements CommentListItem {

    @SerializedName("comment_date")
    @Expose
    private String commentDate;
    @SerializedName("comment_content")
    @Expose
    private String commentContent;

    public String getCommentDate() {
        return this.commentDate;
    }

    public String getCommentContent() {
        return this.commentContent;
    }
}
