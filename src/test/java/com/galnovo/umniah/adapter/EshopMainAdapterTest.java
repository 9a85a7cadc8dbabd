/*
 * Places EshopSubCategoryFragment for parent "0" into LandingActivity and drives its rows. row()
 * waits until the recycler of the fragment currently shown has an adapter, lays the list out and
 * returns one child view. The first row has subcategories, so clicking it shows a subcategory list
 * for its id. After Back, the second row opens EshopCategoryFragment for its id.
 */
package com.galnovo.umniah.adapter;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.activities.LandingActivityTest.laidOut;
import static com.galnovo.umniah.activities.LandingActivityTest.shown;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.tournaments.BackendScreens;
import com.galnovo.umniah.fragments.wehdat_eshop.EshopCategoryFragment;
import com.galnovo.umniah.fragments.wehdat_eshop.EshopSubCategoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * E-shop category rows. Nothing in the app opens the e-shop's category screens (code 50 opens the
 * web shop), so the top categories (parent "0") are put into LandingActivity here.
 */
@RunWith(RobolectricTestRunner.class)
public class EshopMainAdapterTest extends BackendScreens {

    /**
     * The shown fragment is looked up on each call, so row() keeps working after navigation; the
     * cast fails if the shown screen is not a subcategory list.
     */
    private static View row(LandingActivity activity, int position) {
        EshopSubCategoryFragment screen = (EshopSubCategoryFragment) shown(activity);
        await(() -> screen.rvEshop.getAdapter() != null);
        return laidOut(screen.rvEshop).getChildAt(position);
    }

    @Test
    public void rowsOpenSubCategoriesOrTheCategory() {
        try (ActivityController<LandingActivity> c = Robolectric.buildActivity(LandingActivity.class).setup()) {
            c.get().replaceFragment(EshopSubCategoryFragment.newInstance("0"), "SubMainCategoryFragment", true);
            View shirts = row(c.get(), 0);
            assertEquals("القمصان", text(shirts, R.id.textViewCount));
            // The count text keeps its padding spaces, with 2 as the product count of the shirts
            // category.
            assertEquals("(  2 منتج   )", text(shirts, R.id.textViewTournemnt));
            shirts.performClick();
            // The shown fragment changes to a subcategory list for category id "10", the first
            // row's category.
            await(() -> ((EshopSubCategoryFragment) shown(c.get())).categoryId.equals("10"));
            assertEquals("قميص الموسم", text(row(c.get(), 0), R.id.textViewCount));

            // Back returns to the top-level list, so row 1 is the second top category again.
            c.get().onBackPressed();
            row(c.get(), 1).performClick();
            await(() -> shown(c.get()) instanceof EshopCategoryFragment);
            // The second row has no subcategory list to show, so it opens the category screen for
            // id "20".
            assertEquals("20", ((EshopCategoryFragment) shown(c.get())).categoryId);
        }
    }
}
