/*
 * Sends POST requests through Retrofit and passes each reply to a ResponseCallback on the main
 * thread through mainThread. Every call builds a new Retrofit instance and a new OkHttp client.
 * sendRawPost and sendJsonPost post a JSON body to one host, and sendFormPost posts form fields to
 * another. buildClient gives each call its client: fixed timeouts, one certificate pin for two
 * hosts, a custom TLS socket factory and an interceptor that adds the same headers to every
 * request.
 */
package com.galnovo.umniah.managers

import android.os.Handler
import android.os.Looper
import listeners.ResponseCallback
import com.galnovo.umniah.application.AppController
import com.galnovo.umniah.utilities.AppUtils2
import com.google.gson.JsonObject
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url
import ssl.CustomTrustManager
import ssl.TlsSocketFactory
import storage.StorageHelper
import java.io.IOException
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit


/** Replies reach the callbacks on the main thread, as on a device. */
private val mainThread = Executor { Handler(Looper.getMainLooper()).post(it) }

class ConnectionManagerChannel {


    /**
     * Posts body as JSON to endUrl, resolved against baseUrl. The callback gets onSuccess with the
     * body text and the HTTP reason phrase, or onError. A successful reply without a body returns
     * with no callback at all.
     */
    fun sendRawPost(endUrl: String, body: JsonObject, callback: ResponseCallback) {
        val baseUrl = "https://digital.telecom.example/"


        val builder = Retrofit.Builder()
        builder.baseUrl(baseUrl)
        // Retrofit runs onFailure and onResponse through mainThread, so callbacks may touch views
        // directly.
        builder.callbackExecutor(mainThread)
        // The client comes from a new ConnectionManagerChannel instance; buildClient reads no
        // fields, so this matches calling it on this instance.
        builder.client(ConnectionManagerChannel().buildClient(endUrl))
        builder.converterFactories().add(GsonConverterFactory.create())
        val retrofit = builder.build()

        val apiService = retrofit.create(APIService::class.java)
        apiService.POST_RAW(endUrl, body).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Timeouts, connection errors and pin mismatches arrive here; the message is the
                // throwable's class name plus its message.
                callback.onError(t.toString())
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        val body = response.body() ?: return
                        // string() reads the whole body into memory and may throw IOException,
                        // which is handled below.
                        callback.onSuccess(body.string(), response.raw().message)
                    } else {
                        if (AppUtils2.isLoadingVisible())
                            AppUtils2.hideLoading()
                        // Every non-2xx reply gives the same empty message, so callers cannot tell
                        // one status from another.
                        callback.onError("")
                    }
                } catch (ex: IOException) {
                    AppUtils2.hideLoading()
                    callback.onError(ex.toString())
                }
            }
        })
    }

    /**
     * Delegates unchanged, so both names send the same JSON POST.
     */
    fun sendJsonPost(endUrl: String, body: JsonObject, callback: ResponseCallback) {
        sendRawPost(endUrl, body, callback)
    }

    /**
     * Sends body as form fields; for example, {"a":"1","b":"2"} becomes the body a=1&b=2.
     */
    fun sendFormPost(endUrl: String, body: Map<String, String>, callback: ResponseCallback) {
        val baseUrl = "https://gateway.telecom.example/"

        val builder = Retrofit.Builder()
        builder.baseUrl(baseUrl)
        builder.callbackExecutor(mainThread)
        builder.client(buildClient(endUrl))
        builder.converterFactories().add(GsonConverterFactory.create())
        val retrofit = builder.build()

        // Uses ConnectionManager's service interface, not the nested APIService below.
        val apiService = retrofit.create(ConnectionManager.APIService::class.java)
        apiService.POST_FormUrlEncoded(endUrl, body).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                callback.onError(t.toString())
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful) {
                        // A null body ends the call with no callback. Otherwise body() returns the
                        // same object again, so the !! below holds.
                        response.body() ?: return
                        callback.onSuccess(response.body()!!.string(), response.raw().message)
                    } else {
                        // Here onError fires before the loading indicator is hidden, the reverse
                        // of the order in sendRawPost.
                        callback.onError("")
                        if (AppUtils2.isLoadingVisible())
                            AppUtils2.hideLoading()
                    }


                } catch (ex: IOException) {
                    if (AppUtils2.isLoadingVisible())
                        AppUtils2.hideLoading()
                    callback.onError(ex.toString())
                }
            }
        })
    }

    /**
     * Returns a new client on each call. Application interceptors run in the order they are added,
     * so ServerInterceptor and the first logger see each request before the header interceptor
     * below adds its headers.
     */
    fun buildClient(url: String): OkHttpClient {

        // The pin is read from storage under "ssl", with the value shown here passed as the
        // default.
        val SSL_HASH=StorageHelper.getString(AppController.getAppContext(), "ssl",
            "sha256/5VDWO+d3X7j7uGjBiwNAqYzTvQ/Q4OThH3VvSZOV2Nk=")
        val httpClient = OkHttpClient.Builder()
        httpClient.addInterceptor(ServerInterceptor())
        httpClient.addInterceptor(HttpLoggingInterceptor())
        // Each limit is 30 s on its own, so a whole exchange can take longer than 30 s.
        val timeOut = 30
        httpClient.connectTimeout(timeOut.toLong(), TimeUnit.SECONDS)
        httpClient.readTimeout(timeOut.toLong(), TimeUnit.SECONDS)
        httpClient.writeTimeout(timeOut.toLong(), TimeUnit.SECONDS)

        val PIN_APPSGW=arrayOf(SSL_HASH!!)
        // CertificatePinner checks only hostnames added to it. A connection to either host fails
        // unless some certificate in the chain matches the pin.
        val certificatePinner = CertificatePinner.Builder()
        for (PIN in PIN_APPSGW) {
            certificatePinner.add("gateway.telecom.example", PIN)
        }


        for (PIN in PIN_APPSGW) {
            certificatePinner.add("play.telecom.example", PIN)
        }

        httpClient.certificatePinner(certificatePinner.build())

        try {
            httpClient.sslSocketFactory(TlsSocketFactory(), CustomTrustManager(null))
        } catch (e: KeyManagementException) {
        } catch (e: NoSuchAlgorithmException) {
        } catch (e: KeyStoreException) {
        }



        httpClient.addInterceptor(object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                val original = chain.request()
                val requestBuilder = original.newBuilder()
                requestBuilder.method(original.method, original.body)
                val uuid = UUID.randomUUID().toString()
                // header() replaces any ApiKey already present, while addHeader appends, so a name
                // the request already carries would be sent twice.
                requestBuilder.header("ApiKey", "YOUR_API_KEY")
                requestBuilder.addHeader("Version", "android_149")
                requestBuilder.addHeader("SessionCorrelationId", uuid)
                var storedToken = StorageHelper.getString(AppController.getAppContext(), "", "")
                requestBuilder.addHeader("Authorization", storedToken)
                requestBuilder.addHeader("Language", "ar")
                return chain.proceed(requestBuilder.build())
            }
        })

        // Its level stays at the default, so, like the logger added first, it logs nothing.
        httpClient.addInterceptor(HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                // messages are discarded
            }
        }))

        // configured but never attached to the client
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.HEADERS


        return httpClient.build()
    }

    interface APIService {
        @GET
        fun GET(@Url endUrl: String, @QueryMap params: Map<String, String>): Call<ResponseBody>

        @FormUrlEncoded
        @POST
        fun POST_FormUrlEncoded(@Url endUrl: String, @FieldMap param: Map<String, String>): Call<ResponseBody>

        @POST
        fun POST_RAW(@Url endUrl: String, @Body body: JsonObject): Call<ResponseBody>


    }
}
