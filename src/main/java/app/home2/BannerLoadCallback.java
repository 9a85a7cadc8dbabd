/*
 * Handles the response of the banner request that HomeFragment starts, with its progress dialog
 * already showing. A non-empty item list fills the fragment's banner pager and indicator, then
 * starts auto-scrolling through BannerAutoScroller. A null or empty list, or an error, hides the
 * pager instead.
 */
package app.home2;

import android.os.Handler;
import android.view.View;

import api.models.ItemsResponse;
import app.home.ImageSliderAdapter;
import com.galnovo.umniah.utilities.AppUtils2;
import listeners.ResponseCallback;

public class BannerLoadCallback implements ResponseCallback {
    public final HomeFragment fragment;
    public BannerLoadCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result, String message) {
        // Hides the progress dialog HomeFragment showed before the request.
        AppUtils2.hideProgressDialog();
        ItemsResponse response = (ItemsResponse) result;

        // Each of these checks ends the method with the pager hidden, so no Handler or runnable is
        // created and no scrolling is ever scheduled.
        if (response.getData() == null) {
            fragment.bannerPager.setVisibility(View.GONE);
            return;
        }
        if (response.getData().isEmpty()) {
            fragment.bannerPager.setVisibility(View.GONE);
            return;
        }
        if (response.getData().size() == 0) {
            fragment.bannerPager.setVisibility(View.GONE);
            return;
        }
        ImageSliderAdapter slideViewpager = new ImageSliderAdapter(fragment.getActivity(), response.getData());
        fragment.bannerPager.setAdapter(slideViewpager);
        fragment.bannerIndicator.setViewPager(fragment.bannerPager);
        int size = response.getData().size();
        // BannerAutoScroller reposts fragment.bannerRunnable through fragment.bannerHandler, so
        // both fields must be set before the first post. The item count lets it wrap: with 3
        // items, page 2 goes back to 0 every 4000 ms.
        fragment.bannerHandler = new Handler();
        fragment.bannerRunnable = new BannerAutoScroller(fragment, size);
        fragment.bannerHandler.postDelayed(fragment.bannerRunnable, 4000L);
    }

    @Override
    public void onError(String error) {
        // The error path also closes the progress dialog, so it never stays on screen after a
        // failed request.
        AppUtils2.hideProgressDialog();
        fragment.bannerPager.setVisibility(View.GONE);
    }
}
