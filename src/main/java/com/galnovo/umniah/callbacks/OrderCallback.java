package com.galnovo.umniah.callbacks;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The result of a JSON post (an e-shop order, a poll vote): the server's reply, or an error text.
 */
public interface OrderCallback {

    void onResponse(Call<JsonElement> call, Response<JsonElement> response);

    void onFailure(String error);
}
