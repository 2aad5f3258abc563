/*
 * Runs on every request and rebuilds it only by adding headers, reading the stored set anew each
 * time so cookies saved by a previous response are picked up.
 */
package com.base.library.http.interceptor;

import com.base.library.util.SPUtils;

import java.io.IOException;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the cookies ReceivedCookiesInterceptor kept, one Cookie header each.
 */
public class AddCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // The null default means nothing is stored yet, so the request goes out with no Cookie
        // header.
        Set<String> cookies = SPUtils.instance().getStringSet(ReceivedCookiesInterceptor.SP_COOKIES, null);
        if (cookies != null) {
            for (String cookie : cookies) {
                // addHeader, not header, so several values stay side by side instead of replacing
                // each other.
                builder.addHeader("Cookie", cookie);
            }
        }
        return chain.proceed(builder.build());
    }
}
