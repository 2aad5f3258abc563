/*
 * Builds and caches one Retrofit ApiService through a lazily created singleton. provideApiService
 * resolves the server address on every call and rebuilds the service only when that address
 * differs from the one used last time. A change to RemoteConstant.BASE_URL at runtime therefore
 * takes effect on the next call, without restarting anything.
 */
package com.app.library.remote.data.api;

import android.content.Context;

import com.app.library.remote.data.constans.RemoteConstant;
import com.app.library.remote.data.interceptor.ParamInterceptor;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 发行接口的 Retrofit 入口：公共参数与加解密由 ParamInterceptor 完成。
 * 服务器地址为 RemoteConstant.BASE_URL（IssueInit.initIssueChannel 设置），未设置时取系统属性 yx.base.url。
 */
public class ApiStrategy {

    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile ApiStrategy instance;

    private ApiService apiService;
    private String baseUrl;

    public static ApiStrategy getInstance() {
        if (instance == null) {
            synchronized (ApiStrategy.class) {
                if (instance == null) {
                    instance = new ApiStrategy();
                }
            }
        }
        return instance;
    }

    /**
     * 服务器地址改变后重新创建 ApiService
     */
    public synchronized ApiService provideApiService(Context context) {
        String url = RemoteConstant.BASE_URL != null ? RemoteConstant.BASE_URL : System.getProperty("yx.base.url");
        // A rebuild happens on the first call or after the address changes; otherwise the cached
        // service is returned. The method is synchronized, so two threads cannot build services at
        // the same time.
        if (apiService == null || !url.equals(baseUrl)) {
            baseUrl = url;
            apiService = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(AddInterceptor.getBuilder()
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .addInterceptor(new ParamInterceptor())
                            .build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
