package com.cydevo.alldealership.network;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one server setting. Empty by default, so every request goes to the host named in the code.
 * When set (system property dealer.server, e.g. "http://127.0.0.1:8080"), every HTTP client of
 * the app sends its requests to this base instead, keeping the original path and query.
 */
public class ServerUrl {

    public static String base = System.getProperty("dealer.server", "");

    /**
     * An OkHttp interceptor that rewrites each request URL to base + path + query while base is
     * set, and leaves it unchanged otherwise. base is read on every request.
     */
    public static Interceptor interceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                HttpUrl target = (base == null || base.isEmpty()) ? null : HttpUrl.parse(base);
                if (target == null) {
                    return chain.proceed(request);
                }
                HttpUrl original = request.url();
                String prefix = target.encodedPath().endsWith("/")
                        ? target.encodedPath().substring(0, target.encodedPath().length() - 1)
                        : target.encodedPath();
                HttpUrl url = original.newBuilder()
                        .scheme(target.scheme())
                        .host(target.host())
                        .port(target.port())
                        .encodedPath(prefix + original.encodedPath())
                        .build();
                return chain.proceed(request.newBuilder().url(url).build());
            }
        };
    }
}
