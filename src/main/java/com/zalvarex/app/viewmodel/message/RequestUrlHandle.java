/*
 * Resolves a page address by calling a backend endpoint and then opens whatever the endpoint
 * returns. The endpoint path comes from the constructor or from the handled URL's url query
 * parameter. The request is tied to a MessageViewModel of the earliest open page, and a successful
 * string result goes to MessageViewModel.uriHandleMP with the original context and appId.
 */
package com.zalvarex.app.viewmodel.message;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelStoreOwner;

import com.base.library.application.MainApplication;
import com.zalvarex.app.http.AppApi;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.service.ServiceManage;

import java.util.List;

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
        // A path given to the constructor wins; the query parameter is read only when this.url is
        // null.
        String url = this.url != null ? this.url : Uri.parse(handleUrl).getQueryParameter("url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // 发起的页面可能随即关闭（如点右上角后关闭的网页）：请求由最早打开的页面（首页）的 MessageViewModel 持有
        List<Activity> pages = MainApplication.mainApplication.activities;
        // When no activities are tracked, context itself must be a ViewModelStoreOwner, or the
        // cast below throws.
        Object owner = pages == null || pages.isEmpty() ? context : pages.get(0);
        MessageViewModel viewModel = ServiceManage.getInstance().getViewModel((ViewModelStoreOwner) owner, MessageViewModel.class);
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
