/*
 * Response side of the cookie pair with AddCookiesInterceptor. Any Set-Cookie headers replace the
 * stored set as a whole, while responses without them leave it alone.
 */
package com.base.library.http.interceptor;

import com.base.library.util.SPUtils;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Keeps the name=value part of each Set-Cookie of the last response that set any, in
 * SharedPreferences.
 */
public class ReceivedCookiesInterceptor implements Interceptor {

    /**
     * Package-private so that AddCookiesInterceptor reads the same key.
     */
    static final String SP_COOKIES = "SP_COOKIES";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        List<String> headers = response.headers("Set-Cookie");
        if (!headers.isEmpty()) {
            HashSet<String> cookies = new HashSet<>();
            for (String header : headers) {
                // A limit of 2 keeps only the text before the first ';', e.g. "sid=ab; Path=/"
                // gives "sid=ab"; attributes such as expiry are dropped.
                cookies.add(header.split(";", 2)[0]);
            }
            SPUtils.instance().put(SP_COOKIES, cookies).apply();
        }
        return response;
    }
}
