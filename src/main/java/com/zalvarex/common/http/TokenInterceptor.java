/*
 * Adds the same identification headers to every request: the login token when logged in, app and
 * OS versions, device id, a fixed API version, client type and channel. It runs after
 * BaseUrlInterceptor in HttpManage's chain.
 */
package com.zalvarex.common.http;

import android.os.Build;

import com.base.library.application.MainApplication;
import com.base.library.util.DeviceUuidFactory;
import com.zalvarex.common.service.ServiceManage;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Channel is the vest config's projectCode, or an empty string when no vest service is
        // registered.
        String channel = ServiceManage.getInstance().getVestService() != null ? ServiceManage.getInstance().getVestService().getVestConfig().projectCode : "";

        Request.Builder builder = chain
                .request()
                .newBuilder();
        // 这里可以去做添加统一的header操作
        if (ServiceManage.getInstance().getUserService().isLogin()) {
            builder.addHeader("x-access-token", ServiceManage.getInstance().getUserService().getUserToken());
        }
        // addHeader appends, so a request that already carries one of these names sends both
        // values.
        builder.addHeader("appVersion", MainApplication.versionName);
        builder.addHeader("appVersionNum", MainApplication.version + "");
        builder.addHeader("device", DeviceUuidFactory.getInstance(MainApplication.appContext).getDeviceUuid().toString());
        builder.addHeader("os", "android");
        builder.addHeader("osVersion", Build.VERSION.SDK_INT + "");
        builder.addHeader("apiVersion", "113");
        builder.addHeader("clentType", "ANDROID_APP");
        builder.addHeader("channel", channel);
        return chain.proceed(builder.build());
    }
}
