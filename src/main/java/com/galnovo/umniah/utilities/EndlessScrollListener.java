package com.galnovo.umniah.utilities;

import android.widget.AbsListView;

import app.media.VideoFragment;

/**
 * Asks the fragment for the next page as the list nears its end.
 */
public abstract class EndlessScrollListener implements AbsListView.OnScrollListener {

    public final VideoFragment fragment;

    public EndlessScrollListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    public int currentPage = 0;
    public int previousTotalItemCount = 0;
    public boolean loading = true;

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // A smaller list means the data was reset, so paging starts again from page 0.
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = 0;
            this.previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }
        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the current page
        // number and total item count.
        if (loading && (totalItemCount > previousTotalItemCount)) {
            loading = false;
            previousTotalItemCount = totalItemCount;
            currentPage++;
        }

        // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do, the fragment loads the next page.
        int visibleThreshold = 5;
        // Example: 20 items, first visible 10, 6 visible gives 10 + 6 + 5 = 21 >= 20, so page
        // currentPage + 1 is requested.
        if (!loading && (firstVisibleItem + visibleItemCount + visibleThreshold) >= totalItemCount) {

            int current_page = currentPage + 1;

            if (fragment.canLoadMore) {

                fragment.loadVideos(current_page + "");
            }
            // Set even when no more pages can load, so no further request is made until the item
            // count grows.
            loading = true;
        }
    }
}
