package com.zalvarex.app.viewmodel.message;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.base.library.http.model.ResponseData;
import com.zalvarex.app.http.AppApi;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;

import io.reactivex.Flowable;

/**
 * 请求后台拿到地址再打开：page=request&url=接口路径
 */
public class RequestUrlHandle implements UrlHandle {
    @Override
    public void handle(Context context, String handleUrl, String appId) {
        String url = Uri.parse(handleUrl).getQueryParameter("url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        open(context, HttpManage.createApi(AppApi.class).requestPageUrl(url), appId);
    }

    /**
     * 打开接口返回的地址（网页用 WebActivity）；发起的页面可能随即关闭，请求不跟随它的生命周期
     */
    public static void open(Context context, Flowable<ResponseData<String>> request, String appId) {
        HttpManage.request(request, new BaseViewModel(), true, new HttpManage.ResultListener<String>() {
            @Override
            public void success(String data) {
                MessageViewModel.uriHandleMP(context, data, appId, null);
            }

            @Override
            public void error(int code, String errorMsg) {

            }
        });
    }
}
