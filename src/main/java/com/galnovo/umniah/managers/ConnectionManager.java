package com.galnovo.umniah.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.galnovo.umniah.callbacks.OrderCallback;
import com.galnovo.umniah.models.getnewsv2.GetNewsV2Wrapper;
import com.galnovo.umniah.utilities.AppUtils2;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.network.callbacks.AuthorizationInterceptor;
import listeners.ResponseCallback;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The sports backend's client, the Java sibling of ConnectionManagerHttp. Every call takes a full
 * URL or a path relative to https://sportsapi.example/v1/ (e.g. "team/role"), sends params as the
 * query (GET) or as form fields (POST), and hands the raw body to the callback on the main thread:
 * onSuccess(body, status message) on 2xx, onError("") on any other status (the loading dialog is
 * hidden first), onError(throwable text) when the request fails.
 */
public class ConnectionManager {

    private static final String BASE_URL = "https://sportsapi.example/v1/";

    public ConnectionManager() {
    }

    public void get(Context context, String url, Map<String, String> params, ResponseCallback callback) {
        enqueue(service(context, url).GET(url, params), context, false, callback);
    }

    /**
     * Same as get; callers put the whole query in the URL and pass empty params.
     */
    public void fetch(Context context, String url, Map<String, String> params, ResponseCallback callback) {
        get(context, url, params, callback);
    }

    public void request(Context context, String url, Map<String, String> params, ResponseCallback callback) {
        get(context, url, params, callback);
    }

    public void requestData(Context context, String url, Map<String, String> params, ResponseCallback callback) {
        get(context, url, params, callback);
    }

    public void load(Context context, String url, Map<String, String> params, ResponseCallback callback) {
        get(context, url, params, callback);
    }

    /**
     * A GET whose HTTP 401 reply logs the user out (when the context is LandingActivity) and
     * reaches no callback.
     */
    public void getWithLogout(Context context, String url, Map<String, String> params, ResponseCallback callback) {
        enqueue(service(context, url).GET(url, params), context, true, callback);
    }

    public void post(Context context, String url, Map<String, String> params, ResponseCallback callback) {
        enqueue(service(context, url).POST_FormUrlEncoded(url, params), context, false, callback);
    }

    /**
     * Form POST; the caller's params carry is_secure=yes.
     */
    public void postSecure(Context context, String url, Map<String, String> params, ResponseCallback callback) {
        post(context, url, params, callback);
    }

    public void postWithContext(Context context, String url, Map<String, String> params, ResponseCallback callback) {
        post(context, url, params, callback);
    }

    public void postForm(Context context, String url, Map<String, String> params, ResponseCallback callback) {
        post(context, url, params, callback);
    }

    public void submitData(Context context, String url, Map<String, String> params, ResponseCallback callback) {
        post(context, url, params, callback);
    }

    public void send(Context context, String url, Map<String, String> params, ResponseCallback callback) {
        post(context, url, params, callback);
    }

    /**
     * Form POST: it carries reads (the query then sits in the URL) and writes (invitation
     * answers, predictions, referral codes) alike.
     */
    public void sendRequest(Context context, String url, Map<String, String> params, ResponseCallback callback) {
        post(context, url, params, callback);
    }

    public void sendRequestV2(Context context, String url, Map<String, String> params, ResponseCallback callback) {
        post(context, url, params, callback);
    }

    /**
     * 30 s timeouts; every request carries the stored Authorization token.
     */
    public OkHttpClient buildClient(String url, Context context) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(new ServerInterceptor());
        httpClient.connectTimeout(30, TimeUnit.SECONDS);
        httpClient.readTimeout(30, TimeUnit.SECONDS);
        httpClient.writeTimeout(30, TimeUnit.SECONDS);
        httpClient.addInterceptor(new AuthorizationInterceptor(this));
        return httpClient.build();
    }

    /**
     * The given object as a JSON body; the reply, parsed as JSON, goes to the callback, a non-2xx
     * status or a failure to onFailure.
     */
    public void postJson(String url, Object body, final OrderCallback callback) {
        service(null, url).POST_JSON(url, body).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.isSuccessful())
                    callback.onResponse(call, response);
                else
                    callback.onFailure("");
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                callback.onFailure(t.toString());
            }
        });
    }

    private APIService service(Context context, String url) {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(buildClient(url, context))
                // replies reach the callbacks on the main thread, as on a device
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(APIService.class);
    }

    private void enqueue(Call<ResponseBody> call, final Context context, final boolean logoutOn401,
                         final ResponseCallback callback) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (logoutOn401 && response.code() == 401) {
                    ConnectionManagerHttp.forceLogout(context);
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        callback.onSuccess(response.body().string(), response.raw().message());
                    } catch (IOException e) {
                        callback.onError(e.toString());
                    }
                } else {
                    if (AppUtils2.isLoadingVisible())
                        AppUtils2.hideLoading();
                    callback.onError("");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onError(t.toString());
            }
        });
    }

    public interface APIService {
        @GET
        Call<ResponseBody> GET(@Url String url, @QueryMap Map<String, String> params);

        @GET
        Call<GetNewsV2Wrapper> GET4(@Url String url, @QueryMap Map<String, String> params);

        @FormUrlEncoded
        @POST
        Call<ResponseBody> POST_FormUrlEncoded(@Url String url, @FieldMap Map<String, String> params);

        @DELETE
        Call<ResponseBody> DELETE_FormUrlEncoded(@Url String url);

        @POST
        Call<JsonElement> POST_JSON(@Url String url, @Body Object body);
    }
}
