/*
 * Lists the products of the category whose id arrives in the arguments and adds a tapped product
 * to the cart. newInstance stores the id under "CategoryID", onCreate reads it into categoryId,
 * and onCreateView requests that category's products and fills the list when the reply arrives.
 * The loading dialog shown before the request is hidden on either outcome.
 */
package com.galnovo.umniah.fragments.wehdat_eshop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.managers.ConnectionManager;
import com.galnovo.umniah.models.cart.CartItem;
import com.galnovo.umniah.storage.CartStorage;
import com.galnovo.umniah.utilities.LoadingHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import listeners.ResponseCallback;

/**
 * The products of one e-shop category (a category with no sub-categories), each with its price,
 * as the store lists them; a tap adds the product to the cart.
 */
public class EshopCategoryFragment extends Fragment {

    public ListView lvProducts;
    public String categoryId = "";

    /**
     * Use this factory so the id lives in the arguments, where onCreate reads it.
     */
    public static EshopCategoryFragment newInstance(String categoryId) {
        EshopCategoryFragment fragment = new EshopCategoryFragment();
        Bundle args = new Bundle();
        args.putString("CategoryID", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments categoryId keeps its empty default.
        if (getArguments() != null) {
            categoryId = getArguments().getString("CategoryID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_eshop_products, container, false);
        lvProducts = view.findViewById(R.id.lvProducts);

        LoadingHelper.show(getContext(), getActivity());
        HashMap<String, String> params = new HashMap<>();
        params.put("category", categoryId);
        // ConnectionManager.get calls back on the main thread with the raw JSON body, so the views
        // can be touched directly in the callback.
        new ConnectionManager().get(getContext(), "https://eshop.example/wp-json/wc/v3/products", params, new ResponseCallback() {
            @Override
            public void onSuccess(Object response, String message) {
                LoadingHelper.hide();
                CartItem[] products = new Gson().fromJson(response.toString(), CartItem[].class);
                ArrayList<String> rows = new ArrayList<>();
                for (CartItem product : products) {
                    // For example, a product named Scarf priced 10 becomes "Scarf - 10 JD". Rows
                    // keep the array's order, so a tapped row's position indexes products below.
                    rows.add(product.getName() + " - " + product.getPrice() + " JD");
                }
                lvProducts.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows));
                // A tap puts one of the product in the cart and shows the cart bar.
                lvProducts.setOnItemClickListener((parent, row, position, id) -> {
                    // Setting the quantity first makes the stored item one unit of the product.
                    products[position].setQuantity("1");
                    new CartStorage().addCartItem(getContext(), "ADD_TO_CART", products[position]);
                    LandingActivity.addToCartReltive.setVisibility(View.VISIBLE);
                });
            }

            @Override
            public void onError(String error) {
                // An error only hides the dialog, and the list stays empty.
                LoadingHelper.hide();
            }
        });
        return view;
    }
}
