package app.home;

/**
 * The same listener as LoadMoreListener, under the name some lists use.
 */
public interface OnLoadMoreListener extends LoadMoreListener {
}
