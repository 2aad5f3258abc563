/*
 * Rewrites each request to the server of the UrlModule named by its URL_MODULE header. It keeps
 * the path after the default base or the origin, puts the module's base URL in front and drops the
 * header. HttpManage adds it before TokenInterceptor, which then sees the final URL.
 */
package com.zalvarex.common.http;

import android.text.TextUtils;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 描述：根据请求头 URL_MODULE 替换请求的 BaseURL
 */
public class BaseUrlInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String str_module = request.header(UrlConfig.HEADER_NAME);
        if (TextUtils.isEmpty(str_module)) {
            str_module = "0";
        }
        // The header carries the enum ordinal, and an absent or empty header means CarBus. A
        // non-numeric value throws NumberFormatException, which is not caught here.
        UrlModule module = UrlModule.values()[Integer.parseInt(str_module)];
        try {
            URI uri = request.url().url().toURI();
            String url = request.url().toString();
            String baseuUrl = "";
            if (url.indexOf(UrlConfig.getBaseIP()) >= 0) {
                baseuUrl = url.substring(UrlConfig.getBaseIP().length());
            } else {
                StringBuffer buffer = new StringBuffer();
                buffer.append(uri.getScheme());
                buffer.append("://");
                buffer.append(uri.getHost());
                if (uri.getPort() != -1) {
                    buffer.append(":");
                    buffer.append(uri.getPort());
                }
                buffer.append("/");
                baseuUrl = url.substring(buffer.length());
            }
            baseuUrl = UrlConfig.getBaseIP(module) + baseuUrl;
            Request.Builder newBuilder = request.newBuilder();
            // Removed so the routing header does not reach the server.
            newBuilder.removeHeader(UrlConfig.HEADER_NAME);
            newBuilder.url(baseuUrl);
            request = newBuilder.build();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return chain.proceed(request);
    }
}
