/*
 * Opens the e-shop fragments directly through the Screens rule and drives them against
 * app.backend: a category list that leads to its products, then a cart filled by product taps and
 * sent through the checkout form. The cart lives in CartStorage under "ADD_TO_CART" and is
 * signalled by the static LandingActivity.addToCartReltive bar; both are checked after the order
 * is sent.
 */
package com.galnovo.umniah.fragments.wehdat_eshop;

import static com.galnovo.umniah.activities.LandingActivityTest.await;
import static com.galnovo.umniah.activities.LandingActivityTest.laidOut;
import static com.galnovo.umniah.fragments.Screens.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.Screens;
import com.galnovo.umniah.storage.CartStorage;
import com.galnovo.umniah.utilities.InfoDialogHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The e-shop screens; nothing in the program opens them (screen_id 50 opens the shop's site), so
 * a transaction puts each into LandingActivity's frame.
 */
@RunWith(RobolectricTestRunner.class)
public class EshopTest {

    @Rule
    public Screens app = new Screens();

    /** A category without sub-categories opens its products with their prices. */
    @Test
    public void aCategoryListsItsProducts() {
        EshopSubCategoryFragment categories = app.open(EshopSubCategoryFragment.newInstance("0"));
        // Two categories; row 1 has no sub-categories, so its tap opens the product list.
        await(() -> categories.rvEshop.getAdapter() != null && categories.rvEshop.getAdapter().getItemCount() == 2);
        laidOut(categories.rvEshop).getChildAt(1).performClick();
        await(() -> screen((LandingActivity) categories.getActivity()) instanceof EshopCategoryFragment);
        EshopCategoryFragment products = screen((LandingActivity) categories.getActivity());
        await(() -> products.lvProducts.getAdapter() != null);
        // Each product row's text joins the name and the price in JD.
        assertEquals("وشاح النادي - 7 JD", products.lvProducts.getAdapter().getItem(0));
    }

    /**
     * Product taps fill the cart and show the cart bar, which opens the checkout; it checks its
     * fields, sends the cart as a cash order, empties the cart and hides the cart bar.
     */
    @Test
    public void checkoutSendsTheCartAsAnOrder() {
        EshopCategoryFragment products = app.open(EshopCategoryFragment.newInstance("11"));
        await(() -> products.lvProducts.getAdapter() != null);
        // Taps on positions 0 and 1 add products 101 and 102, each with quantity 1, as the order
        // rows below show.
        products.lvProducts.performItemClick(null, 0, 0);
        products.lvProducts.performItemClick(null, 1, 1);
        // The cart bar shows once the cart is non-empty, and tapping it opens the checkout form.
        assertEquals(View.VISIBLE, LandingActivity.addToCartReltive.getVisibility());
        LandingActivity.addToCartReltive.performClick();
        OrdersFormFragment form = screen((LandingActivity) products.getActivity());
        // Tapping order on the empty form yields the fill-all-fields message.
        assertEquals("الرجاء تعبئة جميع الحقول", order(form));
        form.etFirstname.setText("Ali");
        form.etFamilyname.setText("Hasan");
        form.etAddress.setText("Jabal Amman");
        form.etPhoneNo.setText("0791234567");
        form.etEmail.setText("ali@mail");
        // Position 2 gives a delivery of 5, written with the Arabic-Indic digit; idle lets the
        // selection listener update tvDelivery before the check.
        form.SpinnerAddress.setSelection(2); // other cities
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.tvDelivery.getText().toString().contains("٥"));
        assertEquals("الرجاء ادخال بريد الالكتروني صحيح", order(form));
        form.etEmail.setText("ali@mail.jo");
        order(form);

        // The info dialog appears once the order has gone out; by then the order row, the emptied
        // cart and the hidden bar can all be checked.
        await(() -> InfoDialogHelper.infoDialog.isShowing());
        JsonObject sent = app.backend.stored("orders").get(0).getAsJsonObject();
        // The shipping line's total is the same 5 shown as the delivery fee.
        assertEquals("5", sent.getAsJsonArray("shipping_lines").get(0).getAsJsonObject().get("total").getAsString());
        JsonArray items = sent.getAsJsonArray("line_items");
        assertEquals(2, items.size());
        assertEquals("101", items.get(0).getAsJsonObject().get("product_id").getAsString());
        assertEquals("102", items.get(1).getAsJsonObject().get("product_id").getAsString());
        assertEquals("1", items.get(1).getAsJsonObject().get("quantity").getAsString());
        assertEquals("ali@mail.jo", sent.getAsJsonObject("billing").get("email").getAsString());
        assertTrue(new CartStorage().getCartItems(app.context, "ADD_TO_CART").isEmpty());
        assertEquals(View.GONE, LandingActivity.addToCartReltive.getVisibility());

        InfoDialogHelper.infoDialog.findViewById(R.id.confirmButton).performClick();
        // Confirming the dialog starts LandingActivity anew.
        assertEquals(LandingActivity.class.getName(), shadowOf(form.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Taps the order button through Screens.tap and returns the message it reports, which the
     * checks compare with the validation texts.
     */
    private static String order(OrdersFormFragment form) {
        return Screens.tap(form.getView().findViewById(R.id.bnSupportyourClub), false);
    }
}
