/*
 * OkHttp interceptor that copies each outgoing request, adds an Authorization header read from
 * StorageHelper and a form-urlencoded Content-Type header, and then sends the copy on down the
 * chain.
 */
package app.network.callbacks;

import com.galnovo.umniah.application.AppController;
import com.galnovo.umniah.managers.ConnectionManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import storage.StorageHelper;

public class AuthorizationInterceptor implements Interceptor {

    public AuthorizationInterceptor(ConnectionManager connectionManager) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        Request.Builder builder = original.newBuilder()
                .method(original.method(), original.body());

        // OkHttp's addHeader appends rather than replaces, so a request that already carries
        // either header goes out with two values for it.
        builder.addHeader("Authorization", StorageHelper.getString(AppController.getAppContext(), "", ""));
        builder.addHeader("Content-Type", "application/x-www-form-urlencoded");

        return chain.proceed(builder.build());
    }
}
