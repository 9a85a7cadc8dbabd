package app.home;

/**
 * Asked for the next page when a list is scrolled close to its end.
 */
public interface LoadMoreListener {
    void onLoadMore();
}
