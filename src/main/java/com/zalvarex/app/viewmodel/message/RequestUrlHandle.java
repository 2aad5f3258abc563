package com.zalvarex.app.viewmodel.message;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelStoreOwner;

import com.zalvarex.app.http.AppApi;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.service.ServiceManage;

/**
 * 请求后台拿到地址再打开：page=request&url=接口路径；给定接口路径的，请求该接口
 */
public class RequestUrlHandle implements UrlHandle {
    String url;

    public RequestUrlHandle() {
    }

    /**
     * @param url 接口路径
     */
    public RequestUrlHandle(String url) {
        this.url = url;
    }

    @Override
    public void handle(Context context, String handleUrl, String appId) {
        String url = this.url != null ? this.url : Uri.parse(handleUrl).getQueryParameter("url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        MessageViewModel viewModel = ServiceManage.getInstance().getViewModel((ViewModelStoreOwner) context, MessageViewModel.class);
        HttpManage.request(HttpManage.createApi(AppApi.class).requestPageUrl(url), viewModel, true, new HttpManage.ResultListener<String>() {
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
