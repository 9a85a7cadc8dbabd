package listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page as a RecyclerView list nears its end (within 5 rows of the last one).
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public final LinearLayoutManager layoutManager;
    public int visibleThreshold = 5;
    public int currentPage = 0;
    public int previousTotalItemCount = 0;
    public boolean loading = true;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        int totalItemCount = layoutManager.getItemCount();

        // A smaller list means the data was reset, so paging starts again from the first page.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0;
            previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0)
                loading = true;
            else if (!loading)
                currentPage = 1;
        }
        // A grown list means the page asked for has arrived.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
            currentPage++;
        }
        if (!loading && lastVisibleItem + visibleThreshold >= totalItemCount) {
            loading = onLoadMore(currentPage + 1, totalItemCount, view);
        }
    }

    /**
     * Loads the given page; returns true while that page is being loaded, false when there is no
     * more to load.
     */
    public abstract boolean onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
