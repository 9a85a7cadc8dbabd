package api.models;

/**
 * A row of a comment list: a comment from the server (CommentModel) or one written here
 * (listeners.CommentItem).
 */
public interface CommentListItem {
}
