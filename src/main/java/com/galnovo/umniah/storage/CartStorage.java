package com.galnovo.umniah.storage;

import android.content.Context;

import com.galnovo.umniah.models.cart.CartItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The e-shop cart, kept as a JSON list under the given key in the "faisaly" preferences.
 */
public class CartStorage {

    public CartStorage() {
    }

    /**
     * Returns an empty list when nothing is stored under key.
     */
    public ArrayList<CartItem> getCartItems(Context context, String key) {
        String json = context.getSharedPreferences("faisaly", Context.MODE_PRIVATE).getString(key, null);
        ArrayList<CartItem> items = json == null ? null
                : new Gson().<ArrayList<CartItem>>fromJson(json, new TypeToken<ArrayList<CartItem>>() { }.getType());
        return items == null ? new ArrayList<CartItem>() : items;
    }

    public void addCartItem(Context context, String key, CartItem item) {
        ArrayList<CartItem> items = getCartItems(context, key);
        items.add(item);
        context.getSharedPreferences("faisaly", Context.MODE_PRIVATE).edit().putString(key, new Gson().toJson(items)).apply();
    }

    public void clearCart(Context context, String key) {
        context.getSharedPreferences("faisaly", Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
