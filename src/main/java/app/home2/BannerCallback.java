/*
 * Fills the home news pager from a news-list reply and starts a timer that moves it to the next
 * page every few seconds. The timer is kept on the fragment so that onDestroyView can cancel it.
 */
package app.home2;

import java.util.Timer;
import java.util.TimerTask;

import app.home.NewsPagerAdapter;
import listeners.ResponseCallback;
import api.models.NewsListResponse2;

public class BannerCallback implements ResponseCallback {

    public final HomeFragment homeFragment;

    public BannerCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onSuccess(Object result, String url) {

        NewsListResponse2 apiResponse = (NewsListResponse2) result;
        if (apiResponse.isSuccess()) {

            // With more than five entries the loop copies indices 0 through 5, which is six items;
            // with five or fewer all are added, so one reply never puts more than six slides in
            // the pager.
            if (apiResponse.getData().size() > 5)
                for (int i = 0; i <= 5; i++) {
                    homeFragment.items.add(apiResponse.getData().get(i));

                }
            else
                homeFragment.items.addAll(apiResponse.getData());

            homeFragment.newsAdapter = new NewsPagerAdapter(homeFragment.getActivity(), homeFragment.items);

            homeFragment.dotsTabs.setupWithViewPager(homeFragment.newsPager, true);


            homeFragment.newsPager.setAdapter(homeFragment.newsAdapter);

            // cycle only through the pages the adapter actually holds
            final int slideCount = homeFragment.items.size();

            TimerTask task = new TimerTask() {
                public void run() {

                    // The TimerTask runs on the timer's background thread, so the page change is
                    // posted to the pager's UI thread. The modulo wraps the last page back to the
                    // first: with 6 slides, page 5 goes to 0.
                    homeFragment.newsPager.post(new Runnable() {

                        @Override
                        public void run() {
                            homeFragment.newsPager.setCurrentItem((homeFragment.newsPager.getCurrentItem() + 1) % slideCount);
                        }
                    });

                }
            };

            // First advance after 3000 ms, then every 3000 ms; with no slides there is nothing to
            // advance.
            if (slideCount > 0) {
                homeFragment.sliderTimer = new Timer();
                homeFragment.sliderTimer.schedule(task, 3000, 3000);
            }
        }

    }

    @Override
    public void onError(String message) {

    }

}
