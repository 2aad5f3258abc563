/*
 * While the static isShowLog switch is off, requests pass through untouched. While it is on, the
 * request line, headers and body are logged before the call proceeds, and the status, url, elapsed
 * time and body are logged after it.
 */
package com.base.library.http.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each request and its response (tag "HttpLog") while isShowLog is on.
 */
public class LogInterceptor implements Interceptor {

    /**
     * Global switch, read on each intercept call and off by default.
     */
    public static boolean isShowLog = false;

    private static final String TAG = "HttpLog";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!isShowLog) {
            return chain.proceed(request);
        }
        String body = "";
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            // The body is written into an in-memory Buffer so it can be read back as UTF-8 text.
            request.body().writeTo(buffer);
            body = buffer.readUtf8();
        }
        Log.i(TAG, request.method() + " " + request.url() + "\n" + request.headers() + body);
        long start = System.currentTimeMillis();
        Response response = chain.proceed(request);
        // peekBody reads up to 1 MiB into a copy, so the body of the returned response stays
        // unread for the caller; longer bodies are cut off at that size in the log.
        Log.i(TAG, response.code() + " " + request.url() + " (" + (System.currentTimeMillis() - start) + "ms)\n"
                + response.peekBody(1024 * 1024).string());
        return response;
    }
}
