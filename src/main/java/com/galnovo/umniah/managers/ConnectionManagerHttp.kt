/*
 * Sends GET and form POST requests through Retrofit and passes each reply to a ResponseCallback on
 * the main thread. Every call uses a freshly built client. Each reply handler checks HTTP 401
 * first; it then tries to log out through LandingActivity and returns without calling the
 * callback. buildClient pins certificates, installs custom TLS settings and adds an interceptor
 * that reads the stored registration config and user name for every request, requesting a logout
 * when that read fails. In the companion object, contextOrDefault supplies a fallback context
 * wherever one is needed, and forceLogout is what the interceptor calls from OkHttp's threads.
 */
package com.galnovo.umniah.managers

import android.content.Context
import android.os.Handler
import android.os.Looper
import listeners.ResponseCallback
import com.galnovo.umniah.activities.LandingActivity
import com.galnovo.umniah.application.AppController
import com.galnovo.umniah.utilities.AppUtils2
import api.models.RegistrationConfig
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
import ssl.CustomHostnameVerifier
import ssl.CustomTrustManager
import ssl.TlsSocketFactory
import storage.StorageHelper
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit


/** Replies reach the callbacks on the main thread, as on a device. */
private val mainThread = Executor { Handler(Looper.getMainLooper()).post(it) }

class ConnectionManagerHttp {

    /**
     * GETs endUrl with params as query parameters; for example, {"a":"1"} becomes ?a=1. Outcomes
     * are as follows: 401 gives a logout attempt and no callback; 2xx with a body gives onSuccess;
     * 2xx without a body gives no callback; any other status gives onError; an I/O failure gives
     * onError.
     */
    fun getWithLogout(context: Context, endUrl: String, params: Map<String, String>, callback: ResponseCallback) {
        val baseUrl = "https://digital.telecom.example/"

        val builder = Retrofit.Builder()
        builder.baseUrl(baseUrl)
        builder.callbackExecutor(mainThread)
        // context reaches the header interceptor, which reads the registration config and user
        // name through it.
        builder.client(ConnectionManagerHttp().buildClient(context, endUrl))
        builder.converterFactories().add(GsonConverterFactory.create())
        val retrofit = builder.build()


        val apiService = retrofit.create(ConnectionManager.APIService::class.java)
        apiService.GET(endUrl, params).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                // A transport failure hides the loading indicator before the error is reported.
                if (AppUtils2.isLoadingVisible())
                    AppUtils2.hideLoading()
                callback.onError(t.toString())
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    // 401 is tested before isSuccessful. After it neither onSuccess nor onError
                    // runs, so the caller hears nothing for that request.
                    if (response.raw().code == 401) {
                        try {
                            // The plain cast throws when the context is not a LandingActivity; the
                            // catch below absorbs that, and the method still returns.
                            val activity = contextOrDefault(context) as LandingActivity
                            // onResponse already runs on the main thread through mainThread, so
                            // forceLogout is called directly, without runOnUiThread.
                            activity.forceLogout()
                        } catch (e: Exception) {
                        }

                        return
                    }
                    if (response.isSuccessful) {
                        val body = response.body() ?: return
                        callback.onSuccess(body.string(), response.raw().message)
                    } else {
                        if (AppUtils2.isLoadingVisible())
                            AppUtils2.hideLoading()
                        // For example, status 500 with reason "Internal Server Error" gives "500
                        // Internal Server Error". Under HTTP/2 the reason phrase is empty, which
                        // leaves "500 ".
                        callback.onError("${response.code()} ${response.raw().message}")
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
     * Same GET and reply handling as getWithLogout, but sent to the gateway host.
     */
    fun getFromGateway(context: Context, endUrl: String, params: Map<String, String>, callback: ResponseCallback) {
        val baseUrl = "https://gateway.telecom.example/"

        val builder = Retrofit.Builder()
        builder.baseUrl(baseUrl)
        builder.callbackExecutor(mainThread)
        builder.client(ConnectionManagerHttp().buildClient(context, endUrl))
        builder.converterFactories().add(GsonConverterFactory.create())
        val retrofit = builder.build()

        val apiService = retrofit.create(ConnectionManager.APIService::class.java)
        apiService.GET(endUrl, params).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Unlike the other two request methods here, a transport failure leaves the
                // loading indicator as it is.
                callback.onError(t.toString())
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.raw().code == 401) {
                        try {
                            val activity = contextOrDefault(context) as LandingActivity
                            activity.forceLogout()
                        } catch (e: Exception) {
                        }

                        return
                    }
                    if (response.isSuccessful) {
                        val body = response.body() ?: return
                        callback.onSuccess(body.string(), response.raw().message)
                    } else {
                        if (AppUtils2.isLoadingVisible())
                            AppUtils2.hideLoading()
                        callback.onError("${response.code()} ${response.raw().message}")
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
     * Form POST to the gateway host; each map entry becomes one field, so {"a":"1","b":"2"}
     * becomes a=1&b=2. The 401, success and error handling are the same as in the GET methods.
     */
    fun postFormWithLogout(context: Context, endUrl: String, body: Map<String, String>, callback: ResponseCallback) {
        val baseUrl = "https://gateway.telecom.example/"

        val builder = Retrofit.Builder()
        builder.baseUrl(baseUrl)
        builder.callbackExecutor(mainThread)
        builder.client(ConnectionManagerHttp().buildClient(context, endUrl))
        builder.converterFactories().add(GsonConverterFactory.create())
        val retrofit = builder.build()

        val apiService = retrofit.create(ConnectionManager.APIService::class.java)
        apiService.POST_FormUrlEncoded(endUrl, body).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (AppUtils2.isLoadingVisible())
                    AppUtils2.hideLoading()
                callback.onError(t.toString())
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.raw().code == 401) {
                        try {
                            val activity = contextOrDefault(context) as LandingActivity
                            activity.forceLogout()
                        } catch (e: Exception) {

                        }

                        return
                    }
                    if (response.isSuccessful) {
                        // string() reads the full body and may throw IOException, which the catch
                        // below handles.
                        val responsebody = response.body() ?: return
                        callback.onSuccess(responsebody.string(), response.raw().message)
                    } else {
                        if (AppUtils2.isLoadingVisible())
                            AppUtils2.hideLoading()
                        callback.onError("${response.code()} ${response.raw().message}")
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
     * Gateway call with the same form POST as postFormWithLogout.
     */
    fun sendRequest(context: Context, endUrl: String, params: Map<String, String>, callback: ResponseCallback) {
        postFormWithLogout(context, endUrl, params, callback)
    }

    /**
     * Builds a new client on each call. A null context falls back to the application context for
     * the interceptor's storage reads.
     */
    fun buildClient(context: Context?, url: String): OkHttpClient {

        val SSL_HASH=StorageHelper.getString(AppController.getAppContext(), "ssl",
                "sha256/5VDWO+d3X7j7uGjBiwNAqYzTvQ/Q4OThH3VvSZOV2Nk=")
        // Shadows the nullable parameter with a non-null Context; the interceptor closure captures
        // it and uses it on every request this client makes.
        val context = contextOrDefault(context)
        val httpClient = OkHttpClient.Builder()
        // interceptors().add appends to the same ordered list as addInterceptor. They run in this
        // order: ServerInterceptor, a logger at the default level, the header interceptor, a
        // discarding logger, then the HEADERS logger.
        httpClient.interceptors().add(ServerInterceptor())
        httpClient.interceptors().add(HttpLoggingInterceptor())
        val timeOut = 30
        httpClient.connectTimeout(timeOut.toLong(), TimeUnit.SECONDS)
        httpClient.readTimeout(timeOut.toLong(), TimeUnit.SECONDS)
        httpClient.writeTimeout(timeOut.toLong(), TimeUnit.SECONDS)

        // One pin guards both hostnames below. A TLS connection to either fails unless some
        // certificate in the chain matches it.
        val PIN_APPSGW=arrayOf(SSL_HASH!!)

        val certificatePinner = CertificatePinner.Builder()

        for (PIN in PIN_APPSGW) {
            certificatePinner.add("gateway.telecom.example", PIN)
        }


        for (PIN in PIN_APPSGW) {
            certificatePinner.add("play.telecom.example", PIN)
        }


        httpClient.certificatePinner(certificatePinner.build())


        // If a constructor here throws, the stack trace is printed, and the settings not yet
        // applied stay at OkHttp's defaults.
        try {
            val trustAllCertificate = TlsSocketFactory()
            httpClient.sslSocketFactory(trustAllCertificate, CustomTrustManager(null))
            httpClient.hostnameVerifier(CustomHostnameVerifier())
            httpClient.sslSocketFactory(trustAllCertificate, CustomTrustManager(null))

        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: KeyManagementException) {
            e.printStackTrace()
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        }

        httpClient.interceptors().add(object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                val original = chain.request()
                val requestBuilder = original.newBuilder()
                requestBuilder.method(original.method, original.body)
                val uuid = UUID.randomUUID().toString()
                // Stays null only when a stored config returns a null key; a failed read sets it
                // to an empty string instead.
                var registrationKey: String? = null
                try {
                    // A missing config or a failed read throws, including the !! on null, and
                    // control goes to the catch. That requests a logout and sets registrationKey
                    // to "", so the branch below still adds every header.
                    val config = StorageHelper.getObject(context, "authKeys", RegistrationConfig::class.java) as RegistrationConfig?
                    registrationKey = config!!.getRegistrationKey()

                } catch (e: Exception) {
                    forceLogout(context)
                    registrationKey = ""
                }


                // In this case the request goes out with none of the headers below, and a logout
                // is requested on each such request.
                if (registrationKey == null) {
                    forceLogout(context)
                } else {
                    // header() replaces an existing ApiKey, while addHeader appends, so a name
                    // already on the request would be sent twice.
                    requestBuilder.header("ApiKey", "YOUR_API_KEY")
                    requestBuilder.addHeader("Version", "android_149")
                    requestBuilder.addHeader("SessionCorrelationId", uuid)
                    requestBuilder.addHeader("Language", "ar")
                    var storedToken = StorageHelper.getString(AppController.getAppContext(), "", "")
                    requestBuilder.addHeader("Authorization", storedToken)
                    try {
                        // Form-style encoding of the key; for example, "a b+c" becomes "a+b%2Bc".
                        registrationKey = URLEncoder.encode(registrationKey, "utf-8")
                    } catch (e: UnsupportedEncodingException) {
                    }

                    requestBuilder.addHeader("RegistrationKey", registrationKey)
                    // The user name is read through the captured context on every request.
                    requestBuilder.addHeader("UserName", AppUtils2.getUserName(context))
                }

                // The request proceeds in every branch, even after a logout was requested.
                return chain.proceed(requestBuilder.build())
            }
        })

        // Its level stays at the default, so this logger receives no messages to discard.
        httpClient.interceptors().add(HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                // messages are discarded
            }
        }))


        // This logger is added after the header interceptor, so it sees the final headers. At
        // HEADERS level it prints request and response lines and headers, but not bodies.
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.HEADERS
        // keep credentials out of the header log
        logging.redactHeader("Authorization")
        logging.redactHeader("ApiKey")
        logging.redactHeader("RegistrationKey")
        httpClient.interceptors().add(logging)

        return httpClient.build()
    }

    companion object {
        /**
         * Returns context when it is non-null, and AppController's application context otherwise.
         */
        @JvmStatic
        fun contextOrDefault(context: Context?): Context {
            return context ?: AppController.getAppContext()

        }

        /**
         * Logs out when the context is LandingActivity, on its main thread (interceptors run on
         * OkHttp's threads); any other context is left as it is.
         */
        @JvmStatic
        fun forceLogout(context: Context?) {
            // as? turns any other context into null, so the method returns quietly instead of
            // throwing.
            val activity = contextOrDefault(context) as? LandingActivity ?: return
            activity.runOnUiThread { activity.forceLogout() }
        }
    }


}
