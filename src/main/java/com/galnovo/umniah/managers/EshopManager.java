package com.galnovo.umniah.managers;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.galnovo.umniah.callbacks.OrderCallback;
import com.galnovo.umniah.models.eshop.EshopCustomModel;
import com.galnovo.umniah.models.order.OrderModel;
import com.google.gson.Gson;

import java.util.HashMap;

import listeners.ResponseCallback;

/**
 * Client of the e-shop's store API (orders and product categories).
 */
public class EshopManager {

    private static final String STORE_URL = "https://eshop.example/wp-json/wc/v3/";

    public EshopManager() {
    }

    /**
     * Posts the order as JSON; the store's reply (the created order) reaches the callback.
     */
    public void createOrder(OrderModel order, OrderCallback callback) {
        new ConnectionManager().postJson(STORE_URL + "orders", order, callback);
    }

    /**
     * Asks for the children of categoryId. onSuccess gets a message whose data holds them as an
     * EshopCustomModel[] under "CustomModel"; onFailure gets an empty message.
     */
    public void loadCategory(Context context, String parentId, String categoryId, final Handler onSuccess,
                             final Handler onFailure) {
        HashMap<String, String> params = new HashMap<>();
        params.put("parent", categoryId);
        new ConnectionManager().get(context, STORE_URL + "products/categories", params, new ResponseCallback() {
            @Override
            public void onSuccess(Object response, String message) {
                EshopCustomModel[] models;
                try {
                    models = new Gson().fromJson(response.toString(), EshopCustomModel[].class);
                } catch (RuntimeException e) {
                    onFailure.sendEmptyMessage(0);
                    return;
                }
                Bundle data = new Bundle();
                data.putSerializable("CustomModel", models);
                Message msg = onSuccess.obtainMessage();
                msg.setData(data);
                onSuccess.sendMessage(msg);
            }

            @Override
            public void onError(String error) {
                onFailure.sendEmptyMessage(0);
            }
        });
    }
}
