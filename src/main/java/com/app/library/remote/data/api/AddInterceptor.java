/*
 * Returns a new OkHttp client builder on each call, with no interceptors or settings added.
 */
package com.app.library.remote.data.api;

import okhttp3.OkHttpClient;

public class AddInterceptor {

    public static OkHttpClient.Builder getBuilder() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        return builder;
    }

}
