/*
 * Turns a categories response into the news screen's tabs. Each subcategory gets one
 * NewsListFragment, whose arguments hold the parent category id, its subcategory id and a list
 * link. That fragment is added to a TabsPagerAdapter with the subcategory's Arabic name as its
 * title. The adapter is then attached to the fragment's pager, the tab strip is bound to it, and
 * tab selections are written back to the fragment's selectedTab. onFailure does nothing, so a
 * failed request leaves the pager without an adapter.
 */
package app.news.ui;

import android.os.Bundle;

import app.home.TabsPagerAdapter;
import listeners.ResponseCallback;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.models.categories.CategoriesResponse;
import com.galnovo.umniah.models.categories.CategoryData;
import com.galnovo.umniah.utilities.AppUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class NewsCategoryTabsCallback implements ResponseCallback {

    public final NewsCategoriesFragment fragment;

    public NewsCategoryTabsCallback(NewsCategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response, String message) {
        CategoriesResponse categoriesResponse = (CategoriesResponse) response;
        TabsPagerAdapter tabsPagerAdapter = new TabsPagerAdapter(fragment.getChildFragmentManager());
        // Fragments and titles are appended in the same step, so index i of both lists describes
        // the same tab; an empty subcategory list yields a pager with no pages.
        List<CategoryData.SubCategoryItem> subCategory = categoriesResponse.getData().getSubCategory();

        for (int i = 0; i < subCategory.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("cat_id", "" + fragment.categoryId);
            bundle.putString("sub_cat_id", "" + subCategory.get(i).getId());
            bundle.putString("link", "https://api.example/v1/content/index");
            NewsListFragment newsListFragment = new NewsListFragment();
            newsListFragment.setArguments(bundle);
            String name_ar = subCategory.get(i).getName_ar();
            tabsPagerAdapter.fragments.add(newsListFragment);
            tabsPagerAdapter.titles.add(name_ar);
        }
        fragment.viewPager.setAdapter(tabsPagerAdapter);
        // The TabLayout is looked up only here, from the root view kept by the fragment, so it
        // stays null until the first successful response.
        fragment.tabLayout = (TabLayout) fragment.rootView.findViewById(R.id.tabs);
        // 0 is the left-to-right layout direction, which fixes the tab order whatever the device
        // locale.
        fragment.tabLayout.setLayoutDirection(0);
        // Creates one tab per adapter page, taking each tab's text from the adapter's titles list.
        fragment.tabLayout.setupWithViewPager(fragment.viewPager);
        AppUtils.setTabMargins(fragment.tabLayout);
        fragment.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                fragment.selectedTab = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onFailure(String message) {

    }
}
