/*
 * Handles message data and routes in-app links. The static side turns a URL into navigation: web
 * links open in the web page, links whose path is /start are looked up by their page parameter in
 * a lazily built table of UrlHandle objects, and other schemes go to whichever app the system
 * resolves. Every public link entry point funnels into handle, whose boolean result is passed to
 * the optional listener. The instance side fetches the unread count and the latest message into
 * app-wide LiveData singletons, posting 0 or null without a request when logged out, and wraps the
 * message list, status and push registration requests.
 */
package com.zalvarex.app.viewmodel.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.base.library.http.model.IResultData;
import com.base.library.util.ToastUtil;
import com.zalvarex.app.activity.vip_card.VipOpenedSuccessActivity;
import com.zalvarex.app.activity.tools_page.DDQWebActivity;
import com.zalvarex.app.bean.Message;
import com.zalvarex.app.http.AppApi;
import com.zalvarex.app.livedata.MessageNumberLiveData;
import com.zalvarex.app.livedata.MessageRecentLiveData;
import com.zalvarex.app.util.SPUserDate;
import com.zalvarex.common.bean.MessageBean;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.advance.activity.pay.RepaymentResultActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息：未读数、最近消息、消息列表，以及应用内链接（消息、广告、H5、推送）的跳转处理
 * <p>
 * 应用内链接: yxtService://yixingtong:2000/start?page=页面名&参数...，页面名对应 UrlHandle；
 * http(s) 链接用 WebActivity 打开；其它 scheme 交给系统。
 */
public class MessageViewModel extends BaseViewModel {

    /**
     * Prefix for the start links that handle resolves; e.g. createPageUrl("home") yields a link
     * that handle sends to the "home" entry of the table.
     */
    public static final String PAGE_URL = "yxtService://yixingtong:2000/start?page=";

    /**
     * Told whether handle found a way to open the link.
     */
    public interface OnHandleSuccessListener {
        void onSuccess(boolean isSuccess);
    }

    static Map<String, UrlHandle> mapUrlHandle;

    /**
     * 页面名 → 处理
     */
    static synchronized Map<String, UrlHandle> getMapUrlHandle() {
        // Built on first use under the class lock, so concurrent first calls share one table.
        if (mapUrlHandle == null) {
            mapUrlHandle = new HashMap<>();
            mapUrlHandle.put("home", new DefaultUrlHandle("/app/MainActivity"));
            mapUrlHandle.put("web", new DefaultUrlHandle("/app/WebActivity", true, "url"));
            mapUrlHandle.put("change_app_type", new ChangeAppTypeUrlHandle());
            mapUrlHandle.put("wx_mini_program", new OpenWxMiniProgram());
            mapUrlHandle.put("cashier", new CashierUrlHandle());
            // The trailing strings are parameter names given to DefaultUrlHandle along with the
            // target page.
            mapUrlHandle.put("vip_opened_success", new DefaultUrlHandle(VipOpenedSuccessActivity.class, "vipOrderId", "etcTypeId", "etcOrderId"));
            mapUrlHandle.put("st_pay_success", new DefaultUrlHandle("/ST/PaySucessActivity", "orderNo", "plateNumber", "amount"));
            mapUrlHandle.put("account_details", new DefaultUrlHandle("/Advance/ACTIVITY_ACCOUNT_DETAILS_LIST"));
            mapUrlHandle.put("repayment_pay_success", new DefaultUrlHandle(RepaymentResultActivity.class));
            // Two entries use RequestUrlHandle: this general one and the one below built with a
            // fixed path.
            mapUrlHandle.put("request", new RequestUrlHandle());
            // 骑士卡：免登地址，不带 pathType 为卡的首页（1、2 为订单页）
            mapUrlHandle.put("Knight_card", new RequestUrlHandle("qsk/getExclusiveLoginUrl?appId=3"));
        }
        return mapUrlHandle;
    }

    public static String createPageUrl(String page) {
        return PAGE_URL + page;
    }

    /**
     * No tip and no result reported.
     */
    public static void uriHandle(Context context, String url) {
        handle(context, url, null, false);
    }

    /**
     * @param isShowTips 不能处理的链接提示升级
     */
    public static void uriHandle(Context context, String url, boolean isShowTips) {
        handle(context, url, null, isShowTips);
    }

    public static void uriHandle(Context context, String url, OnHandleSuccessListener listener) {
        // The listener, if given, is told the result synchronously once handle returns.
        boolean isSuccess = handle(context, url, null, false);
        if (listener != null) listener.onSuccess(isSuccess);
    }

    /**
     * 小程序里来的链接，页面在小程序的任务栈中打开
     */
    public static void uriHandleMP(Context context, String url, String appId, OnHandleSuccessListener listener) {
        // appId goes into the web page's bundle or to the matched UrlHandle.
        boolean isSuccess = handle(context, url, appId, false);
        if (listener != null) listener.onSuccess(isSuccess);
    }

    /**
     * Returns true once a target was started; false for an empty URL, an unknown page name or a
     * scheme nothing can open.
     */
    static boolean handle(Context context, String url, String appId, boolean isShowTips) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // Web links are checked first and case-insensitively, so an http link whose path is /start
        // still opens as a web page.
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            // The mini program id is added only when one was given.
            if (!TextUtils.isEmpty(appId)) bundle.putString(ActivityJumpUtil.UNMP_APPID_KEY, appId);
            // The context is cast to Activity, so callers must pass an Activity for web links.
            ActivityJumpUtil.startActivity((Activity) context, "/app/WebActivity", bundle, new Object[0]);
            return true;
        }
        // Any link whose path is /start is routed by its page parameter, whatever its scheme or
        // host; e.g. a page value of "cashier" picks CashierUrlHandle.
        if ("/start".equals(uri.getPath())) {
            UrlHandle urlHandle = getMapUrlHandle().get(uri.getQueryParameter("page"));
            // An unknown or missing page falls through to the tip below without trying the system.
            if (urlHandle != null) {
                urlHandle.handle(context, url, appId);
                return true;
            }
        } else if (!TextUtils.isEmpty(scheme)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Starts only if some activity can take the link, so an unhandled scheme doesn't
            // throw.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
                return true;
            }
        }
        // Reached on every failure path; the toast shows only for callers that asked for it.
        if (isShowTips) {
            ToastUtil.showToast(context, "当前版本暂不支持，请升级到最新版本");
        }
        return false;
    }

    /**
     * 豆豆钱
     *
     * @param url 为空时打开首页链接
     */
    public static void dougMoney(Context context, String url, OnHandleSuccessListener listener) {
        // A null or empty url is replaced by DDQ_URL.
        if (TextUtils.isEmpty(url)) {
            url = DDQ_URL;
        }
        // Unlike handle, this reports success every time once the page has been started.
        ActivityJumpUtil.startActivity((Activity) context, DDQWebActivity.class, "url", url);
        if (listener != null) listener.onSuccess(true);
    }

    static final String DDQ_URL = "https://ddq.example/h5/index.html";

    /**
     * 未读消息数
     */
    public void getMessageNum() {
        // Logged-out users get an unread count of 0 without a request.
        if (!SPUserDate.isLogin()) {
            MessageNumberLiveData.getInstance().postValue(0);
            return;
        }
        HttpManage.request(getApi(AppApi.class).getMessageNum(), this, false, new HttpManage.ResultListener<Integer>() {
            @Override
            public void success(Integer data) {
                // A null count from the server is posted as 0; errors leave the last count in
                // place.
                MessageNumberLiveData.getInstance().postValue(data == null ? 0 : data);
            }

            @Override
            public void error(int errorCode, String error) {

            }
        });
    }

    /**
     * 最近一条消息
     */
    public void queryRecentMessage() {
        if (!SPUserDate.isLogin()) {
            // Logging out clears the recent message to null.
            MessageRecentLiveData.getInstance().postValue(null);
            return;
        }
        HttpManage.request(getApi(AppApi.class).queryRecentMessage(), this, false, new HttpManage.ResultListener<MessageBean>() {
            @Override
            public void success(MessageBean data) {
                // Posted as received, null included; errors keep the previous message.
                MessageRecentLiveData.getInstance().postValue(data);
            }

            @Override
            public void error(int errorCode, String error) {

            }
        });
    }

    /**
     * 上传是否允许推送和极光registrationId
     */
    public void regRegistrationId(boolean isOpen, String registrationId) {
        // Sends 1 or 0 for whether pushes are allowed; no listener is passed, so the outcome is
        // not reported.
        HttpManage.request(getApi(AppApi.class).regRegistrationId(isOpen ? 1 : 0, registrationId), this, false, null);
    }

    public LiveData<IResultData<Object>> editMessageStatus(String id) {
        return request(getApi(AppApi.class).editMessageStatus(id));
    }

    public LiveData<IResultData<List<Message>>> getMessageList(int page) {
        // Pages by index with PAGE_SIZE rows per page.
        return request(getApi(AppApi.class).getMessageList(page, PAGE_SIZE));
    }
}
