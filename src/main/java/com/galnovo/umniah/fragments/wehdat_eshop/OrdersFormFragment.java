/*
 * Collects delivery details for a cash order of the stored cart and submits it. onCreateView binds
 * the views, opens the "Eshop" Firebase reference, records the cart item ids and fills the city
 * spinner. The spinner listener shows a delivery note for the two city choices. The bound button
 * runs sendRequest, which validates the form and calls submitOrder. submitOrder builds an
 * OrderModel from the form and cart, sends it through EshopManager and, on success, clears the
 * cart, writes the order to Firebase and offers a dialog that restarts LandingActivity.
 */
package com.galnovo.umniah.fragments.wehdat_eshop;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.callbacks.OrderCallback;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.EshopManager;
import com.galnovo.umniah.models.FirebaseOrder;
import com.galnovo.umniah.models.cart.CartItem;
import com.galnovo.umniah.models.order.ItemMeta;
import com.galnovo.umniah.models.order.LineItem;
import com.galnovo.umniah.models.order.OrderModel;
import com.galnovo.umniah.models.order.ShippingLine;
import com.galnovo.umniah.storage.CartStorage;
import com.galnovo.umniah.utilities.DialogHelper;
import com.galnovo.umniah.utilities.LoadingHelper;
import com.galnovo.umniah.utilities.SessionHelper;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonElement;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

public class OrdersFormFragment extends Fragment {

    @BindView(R.id.SpinnerAddress)
    Spinner SpinnerAddress;

    /**
     * Field names and the view ids in these annotations differ; the order uses each field by its
     * name, so etFirstname supplies the first name even though it is bound to etIdNo.
     */
    @BindView(R.id.etIdNo)
    AppCompatEditText etFirstname;

    @BindView(R.id.etFullname)
    AppCompatEditText etFamilyname;

    @BindView(R.id.etBornIn)
    AppCompatEditText etAddress;

    @BindView(R.id.etSonName)
    AppCompatEditText etPhoneNo;

    @BindView(R.id.etFirstname)
    AppCompatEditText etEmail;

    @BindView(R.id.tvDescription)
    TextView tvDelivery;


    /**
     * Loaded in loadCartItems, reloaded in submitOrder, and then passed to saveOrderToFirebase
     * after the stored cart has been cleared.
     */
    ArrayList<CartItem> cartItems;
    /**
     * Ids captured when the view is created; submitOrder walks this list and reads the reloaded
     * cartItems at the same index, so both must hold the same items in the same order.
     */
    ArrayList<Integer> cartItemIds;
    DatabaseReference databaseRef;


    public OrdersFormFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order_form, container, false);
        ButterKnife.bind(this, rootView);

        databaseRef = FirebaseDatabase.getInstance().getReference("Eshop");

        loadCartItems();
        setupSpinner();

        SpinnerAddress.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the list built in setupSpinner: 1 and 2 each show their own
                // fixed note, and position 0, the prompt entry, hides it.
                if (position == 1) {
                    tvDelivery.setVisibility(View.VISIBLE);
                    tvDelivery.setText("\u062a\u064f\u0636\u0640\u0627\u0641 \u0663 \u062f\u0646\u0640\u0627\u0646\u0640\u064a\u0640\u0631 \u0644\u0644\u0640\u062a\u0648\u0635\u0640\u064a\u0644");
                } else if (position == 2) {
                    tvDelivery.setVisibility(View.VISIBLE);
                    tvDelivery.setText("\u062a\u064f\u0636\u0640\u0627\u0641 \u0665 \u062f\u0646\u0640\u0627\u0646\u0640\u064a\u0640\u0631 \u0644\u0644\u0640\u062a\u0648\u0635\u0640\u064a\u0644");

                } else {
                    tvDelivery.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        return rootView;
    }

    private void loadCartItems() {
        // The same "ADD_TO_CART" key is used again when submitOrder reloads the cart and when a
        // successful order clears it.
        cartItems = new CartStorage().getCartItems(getActivity(), "ADD_TO_CART");
        cartItemIds = new ArrayList<>();
        for (int i = 0; i < cartItems.size(); i++) {
            cartItemIds.add(cartItems.get(i).getId());
        }
    }

    public void setupSpinner() {
        SpinnerAddress.setSelection(0);
        // Tints the spinner background white; SRC_ATOP keeps the drawable's shape and replaces
        // only its colour.
        SpinnerAddress.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

        // The order of these adds fixes the positions used by the selection listener and by
        // sendRequest, which rejects position 0.
        List<String> CatSpinnerList = new ArrayList<>();
        CatSpinnerList.add(getString(R.string.choosecity2));
        CatSpinnerList.add(getString(R.string.amman));
        CatSpinnerList.add(getString(R.string.other_cities));

        ArrayAdapter<String> CatAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_white_item, CatSpinnerList);
        SpinnerAddress.setAdapter(CatAdapter);

    }


    @OnClick(R.id.bnSupportyourClub)
    void sendRequest() {
        // All five text fields must be non-empty and a real city chosen; isEmpty checks length
        // only, so a field of spaces passes this test.
        if (!etFirstname.getText().toString().isEmpty() && !etFamilyname.getText().toString().isEmpty()
                && !etAddress.getText().toString().isEmpty() && !etPhoneNo.getText().toString().isEmpty()
                && !etEmail.getText().toString().isEmpty() && SpinnerAddress.getSelectedItemPosition() != 0) {

            String phoneNo = "" + etPhoneNo.getText().toString();

            // Checks run in order: phone prefix "07", then email format; the loading indicator is
            // shown only when both pass, and the order callbacks dismiss it.
            if (!phoneNo.startsWith("07")) {
                DialogHelper.showTypedMessage(getContext(), "الرجاء ادخال رقم صحيح", 2);
            } else if (!isValidEmail(etEmail.getText().toString())) {
                DialogHelper.showTypedMessage(getContext(), "الرجاء ادخال بريد الالكتروني صحيح", 2);
            } else {
                LoadingHelper.show(getContext(), getActivity());
                // City is the spinner's display text, so the fee test in submitOrder compares
                // against the shown string.
                submitOrder(etFirstname.getText().toString(), etFamilyname.getText().toString(), etAddress.getText().toString(), etPhoneNo.getText().toString(),
                        etEmail.getText().toString(), SpinnerAddress.getSelectedItem().toString());
            }
        } else {
            DialogHelper.showTypedMessage(getContext(), "الرجاء تعبئة جميع الحقول", 2);
        }
    }

    private void submitOrder(String firstname, String familyname, String address, String phoneNo, String email, String city) {
        OrderModel orderModel = new OrderModel();
        ShippingLine shippingLine = new ShippingLine();

        // Orders are always cash and marked unpaid.
        orderModel.payment_method = "cash";
        orderModel.payment_method_title = "cash";
        orderModel.set_paid = false;

        // The single address field fills both address lines, the city fills city and state, and
        // postcode and country are fixed; the country text is cased differently in billing and
        // shipping.
        orderModel.billingOrderModel.first_name = firstname;
        orderModel.billingOrderModel.last_name = familyname;
        orderModel.billingOrderModel.address_1 = address;
        orderModel.billingOrderModel.address_2 = address;
        orderModel.billingOrderModel.city = city;
        orderModel.billingOrderModel.state = city;
        orderModel.billingOrderModel.postcode = "11180";
        orderModel.billingOrderModel.country = "Jordan";
        orderModel.billingOrderModel.email = email;
        orderModel.billingOrderModel.phone = phoneNo;

        orderModel.shippingOrderModel.first_name = firstname;
        orderModel.shippingOrderModel.last_name = familyname;
        orderModel.shippingOrderModel.address_1 = address;
        orderModel.shippingOrderModel.address_2 = address;
        orderModel.shippingOrderModel.city = city;
        orderModel.shippingOrderModel.state = city;
        orderModel.shippingOrderModel.postcode = "11180";
        orderModel.shippingOrderModel.country = "JORDAN";

        // Delivery fee depends on whether the city is Amman
        if (city.contains("عمان")) {
            // The fee travels as the string "3" for a matching city and "5" for every other city,
            // both under the flat_rate method.
            shippingLine = new ShippingLine("flat_rate", "Cash on delivery", "3");
        } else {
            shippingLine = new ShippingLine("flat_rate", "Cash on delivery", "5");

        }


        orderModel.shippingLines.add(shippingLine);
        // Reloaded so the quantities and categories sent are the cart's current values, not the
        // ones read in onCreateView.
        cartItems = new CartStorage().getCartItems(getActivity(), "ADD_TO_CART");

        for (int i = 0; i < cartItemIds.size(); i++) {
            int id = cartItemIds.get(i);
            String quanitiy = cartItems.get(i).getQuantity();
            // An item with no category key keeps an empty ItemMeta, so every line item always
            // carries two meta entries.
            ItemMeta itemMetaOne = new ItemMeta();
            ItemMeta itemMetaTwo = new ItemMeta();


            if (cartItems.get(i).getKeyCategoryOne() != null) {
                itemMetaOne = new ItemMeta(cartItems.get(i).getKeyCategoryOne(), cartItems.get(i).getValueCategoryOne());
            }
            if (cartItems.get(i).getKeyCategoryTwo() != null) {
                itemMetaTwo = new ItemMeta(cartItems.get(i).getKeyCategoryTwo(), cartItems.get(i).getValueCategoryTwo());
            }
            // Id and quantity are sent as strings; an item with id 12 and quantity "2" becomes a
            // line item with "12" and "2".
            LineItem lineItem = new LineItem("" + id, quanitiy, itemMetaOne, itemMetaTwo);


            orderModel.lineItemsModel.add(lineItem);

        }
        new EshopManager().createOrder(orderModel, new OrderCallback() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                System.out.println("Success Response" + response.body());
                // The stored cart is cleared before the Firebase write, but the cartItems field
                // still holds the reloaded list, so Firebase receives the ordered items.
                new CartStorage().clearCart(getActivity(), "ADD_TO_CART");

                // If the current date cannot be parsed, date stays null and the Firebase record is
                // written with a null timestamp.
                String date = null;
                try {
                    date = SessionHelper.encode(SessionHelper.getCurrentDate(getActivity()));
                } catch (ParseException e) {
                }
                saveOrderToFirebase(date, cartItems, etFirstname.getText().toString(), etEmail.getText().toString(), "ANDROID", etPhoneNo.getText().toString());
                // Hides the static cart view held by LandingActivity, since the cart is now empty.
                LandingActivity.addToCartReltive.setVisibility(View.GONE);

                if (LoadingHelper.isShowing())
                    LoadingHelper.dismiss();
                DialogHelper.showActionMessage(getActivity(), " \u062a\u0640\u0645\u0640\u062a \u0627\u0644\u0639\u0640\u0645\u0640\u0644\u0640\u064a\u0640\u0629 \u0628\u0640\u0646\u062c\u0627\u062d , \u0633\u064a\u0640\u062a\u0645 \u0627\u0644\u062a\u0640\u0648\u0627\u0635\u0644 \u0645\u0640\u0639\u0643 \u0644\u0625\u0633\u062a\u0644\u0627\u0645 \u0637\u0644\u0640\u0628\u0643 ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Finishes the hosting activity and starts a fresh LandingActivity after
                        // the user confirms the success message.
                        getActivity().finish();
                        Intent intent = new Intent(getActivity(), LandingActivity.class);
                        startActivity(intent);
                    }
                }, 1);
            }

            @Override
            public void onFailure(String errorResponse) {
                // On failure only the loading indicator is dismissed and the error printed; no
                // message is shown and the form keeps its values for another try.
                LoadingHelper.dismiss();
                System.out.println("Error Response" + errorResponse);

            }
        });


    }

    /**
     * Writes under a new push key, then the child "User Name : " plus the first-name field, so
     * each order keeps its own record. Every iteration writes the full item list to that same
     * child.
     */
    private void saveOrderToFirebase(String timeStamp, ArrayList<CartItem> cartProducts, String userName, String email, String oderFrom,
                                     String mobileNumber) {
        String orderKey = databaseRef.push().getKey();
        for (int i = 0; i < cartProducts.size(); i++) {

            ArrayList<String> orderItems = new ArrayList<>();

            for (int j = 0; j < cartProducts.size(); j++) {
                // Each entry reads name, price and quantity, so a product "Shirt" with price 10
                // and quantity 2 gives "Shirt-Price: 10JD -QTY :2".
                orderItems.add(cartProducts.get(j).getName() + "-Price: " + cartProducts.get(j).getPrice() + "JD -QTY :" + cartProducts.get(j).getQuantity());
            }

            FirebaseOrder cartItem = new FirebaseOrder(timeStamp, orderItems, userName, email, "ANDROID", mobileNumber);
            databaseRef.child(orderKey).child("User Name : " + etFirstname.getText().toString()).setValue(cartItem);

        }

    }

    /**
     * Returns true only when the whole string matches the pattern; the pattern is compiled again
     * on every call.
     */
    public static boolean isValidEmail(String email) {
        boolean isValid = false;

        // Local part of word characters, dots or hyphens, then one or more labels each ending in a
        // dot, then a final part of at least two letters, matched case-insensitively; a one-letter
        // final part fails.
        String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
        CharSequence inputStr = email;

        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }

}
