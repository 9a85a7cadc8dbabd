package app.home2;

import androidx.viewpager.widget.ViewPager;

public class BannerAutoScroller implements Runnable {
    public final HomeFragment fragment;
    public final int pageCount;

    public BannerAutoScroller(HomeFragment fragment, int pageCount) {
        this.fragment = fragment;
        this.pageCount = pageCount;
    }

    // Moves to the next banner page, wrapping back to the first, then schedules itself again.
    @Override
    public void run() {
        // At the last index it jumps to 0 without animation. For example, 3 pages cycle 0, 1, 2,
        // 0.
        if (fragment.bannerPager.getCurrentItem() == pageCount - 1) {
            fragment.bannerPager.setCurrentItem(0);
        } else {
            ViewPager pager = fragment.bannerPager;
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        }
        fragment.bannerHandler.postDelayed(fragment.bannerRunnable, 4000L);
    }
}
