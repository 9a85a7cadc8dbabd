package com.galnovo.umniah.managers;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The server setting: when the Java system property "app.server" holds a base URL such as
 * http://127.0.0.1:8080, every request of a client that carries this interceptor goes to that
 * scheme, host and port instead (path and query kept); unset, URLs stay as written.
 */
public class ServerInterceptor implements Interceptor {

    public static final String PROPERTY = "app.server";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty()) {
            return chain.proceed(request);
        }
        HttpUrl target = HttpUrl.get(server);
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
