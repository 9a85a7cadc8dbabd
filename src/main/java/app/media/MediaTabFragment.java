/*
 * Builds the media tabs after a chain of requests. onCreateView inflates the view and clears
 * titles and fragments. onActivityCreated, which must run afterwards because it uses progressBar
 * and v, requests the categories and reverses them. It then requests the subcategories of each
 * category in turn, using selectedIndex as the cursor and attaching each reply to its category.
 * After the last category, or on an invalid reply, categories with id 2 and 11 become pager pages.
 * Replies are ignored once the fragment is detached or its view has been replaced.
 */
package app.media;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import api.models.CategoryResponse;
import api.models.SubCategoryResponse;

import app.home.TitledFragmentPagerAdapter;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.SportsManager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import klogi.com.RtlViewPager;

import listeners.ResponseCallback;

public class MediaTabFragment extends Fragment {

    /**
     * Position of the category whose subcategories are being requested; it also equals the number
     * of categories already filled.
     */
    public int selectedIndex = 0;
    public CategoryResponse data;
    public Context context;
    /**
     * Tab titles and pages are kept in parallel, entry i of titles naming entry i of fragments, as
     * given to the pager adapter.
     */
    public ArrayList<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ProgressBar progressBar;
    /**
     * Root of the current view; the request callbacks compare it with the view captured at the
     * start to tell a stale chain from the current one.
     */
    public View v;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // progressBar comes from onCreateView, which the fragment lifecycle runs before this
        // method.
        progressBar.setVisibility(View.VISIBLE);
        // The chain starts again from the first category each time the view is recreated.
        selectedIndex = 0;
        final View chainView = v;

        SportsManager sportManager5 = new SportsManager();
        sportManager5.getCategories(requireActivity(), 1, new ResponseCallback() {
            @Override
            public void onSuccess(Object data, String message) {
                // A reply that arrives after the screen was left, or for an earlier view, has
                // nothing to fill.
                if (!isAdded() || chainView != v) return;
                progressBar.setVisibility(View.INVISIBLE);
                MediaTabFragment.this.data = (CategoryResponse) data;
                if (MediaTabFragment.this.data.data != null && MediaTabFragment.this.data.data.category != null)
                    Collections.reverse(MediaTabFragment.this.data.data.category);
                // Invalid categories leave the screen empty: the progress bar is already hidden
                // and no tabs are built.
                if(MediaTabFragment.this.data.isValid())
                {
                    SportsManager sportManager4 = new SportsManager();
                    sportManager4.getSubcategories(requireActivity(), 1, MediaTabFragment.this.data.getCategoryId(selectedIndex) + "", new ResponseCallback() {
                        @Override
                        public void onSuccess(Object data, String message) {
                            if (!isAdded() || chainView != v) return;
                            progressBar.setVisibility(View.INVISIBLE);
                            SubCategoryResponse subCategoryResponse = (SubCategoryResponse) data;

                            // A valid response attaches the subcategories and advances
                            // selectedIndex, then the next category is requested. Tabs are built
                            // after the last category, or on an invalid response.
                            if (subCategoryResponse.isValid()) {
                                MediaTabFragment.this.data.data.category.get(selectedIndex).addSubCategory(subCategoryResponse.data.subcategory);
                                selectedIndex++;
                                // Example with 3 categories: the replies for indexes 0 and 1 each
                                // request the next one; the reply for 2 raises selectedIndex to 3
                                // and falls through to build the tabs.
                                if (selectedIndex < MediaTabFragment.this.data.data.category.size()) {
                                    progressBar.setVisibility(View.VISIBLE);
                                    // Passing this reuses the same callback, so the next reply
                                    // goes through the same isAdded and chainView check.
                                    new SportsManager().getSubcategories(requireActivity(), 1, MediaTabFragment.this.data.getCategoryId(selectedIndex) + "", this);
                                    return;
                                }
                            }
                            {
                                // The bare block also runs after an invalid reply, in which case
                                // categories from selectedIndex on have no subcategories attached.
                                for (CategoryResponse.CategoryData.Category category : MediaTabFragment.this.data.data.category)
                                {
                                    if (category != null) {
                                        // Only ids 2 and 11 give tabs, in the reversed category
                                        // order; other ids are skipped, and with neither present
                                        // the pager gets no pages.
                                        if (category.id == 2)
                                        {
                                            Bundle bundle = new Bundle();
                                            SubCategoryFragment frag = new SubCategoryFragment();
                                            // The category is handed over through the public
                                            // field; the bundle set as arguments is empty.
                                            frag.category = category;
                                            frag.setArguments(bundle);
                                            titles.add("الصور");
                                            fragments.add(frag);
                                        }
                                        else if (category.id == 11)
                                        {
                                            Bundle bundle = new Bundle();
                                            CategoryFragment frag = new CategoryFragment();
                                            frag.category = category;
                                            frag.setArguments(bundle);
                                            titles.add("الفيديوهات");
                                            fragments.add(frag);
                                        }
                                    }
                                }
                                {
                                    TitledFragmentPagerAdapter pagerAdapter = new TitledFragmentPagerAdapter(context, getChildFragmentManager(), titles, fragments);
                                    viewPager.setAdapter(pagerAdapter);
                                    // A limit equal to the tab count, 2 when both tabs exist,
                                    // keeps every page alive while switching tabs.
                                    viewPager.setOffscreenPageLimit(titles.size());
                                    tabLayout.setupWithViewPager(viewPager);
                                    ViewGroup vg = (ViewGroup) tabLayout;

                                    // Horizontal margin around every tab
                                    for (int j = 0; j < tabLayout.getTabCount(); j++) {
                                        // The first child of the TabLayout is treated as the strip
                                        // that holds one view per tab, in tab order.
                                        View tab = ((ViewGroup) vg.getChildAt(0)).getChildAt(j);
                                        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
                                        // setMargins takes pixels, so this is 15 px on each side
                                        // whatever the screen density.
                                        p.setMargins(15, 0, 15, 0);
                                        tab.requestLayout();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            // A failed subcategory request stops the chain without building any
                            // tabs.
                            progressBar.setVisibility(View.INVISIBLE);
                        }
                    });
                }
            }

            @Override
            public void onFailure(String message) {
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // 1. Load categories
    // 2. Load subcategories of the selected category
    // 3. Add them to the "category" model with addSubCategory()

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new value on every recreation is what makes replies from an earlier chain fail the
        // chainView check.
        v = inflater.inflate(R.layout.media_tab_fragment, container, false);

        if (getActivity() instanceof LandingActivity) {
            ((LandingActivity) getActivity()).onFragmentOpenedListener("ميديا");
        }
        progressBar = v.findViewById(R.id.progress_bar);
        viewPager = (RtlViewPager) v.findViewById(R.id.viewpagerMedia);
        tabLayout = v.findViewById(R.id.tabsMedia);
        context = getActivity();
        // Clearing here keeps a recreated view from adding the same tabs a second time.
        titles.clear();
        fragments.clear();
        return v;
    }
}
