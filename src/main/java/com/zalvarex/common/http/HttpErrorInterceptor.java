/*
 * Turns an HTTP 500 whose body parses as a JSON object into a 200 with the same body, so the
 * Retrofit layer converts it like a normal ResponseData instead of raising an HTTP error. Other
 * 500s keep their code, and other statuses pass through untouched.
 */
package com.zalvarex.common.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class HttpErrorInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.code() == 500) {
            ResponseBody responseBody = response.body();
            // string() consumes the body, so both branches below must attach a new body built from
            // bodyText.
            String bodyText = responseBody.string();
            // An empty body skips the JSON check and comes back as a 500 with an empty body.
            if (bodyText != null && !"".equals(bodyText)) {
                try {
                    // 响应体为 JSON 时按 200 交给上层解析
                    new JSONObject(bodyText);
                    Response.Builder builder = response.newBuilder();
                    builder.code(200);
                    return builder.body(ResponseBody.create(response.body().contentType(), bodyText)).build();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 原响应体已被读取，需重新设置
            return response.newBuilder().body(ResponseBody.create(responseBody.contentType(), bodyText)).build();
        } else {
            return response;
        }
    }
}
