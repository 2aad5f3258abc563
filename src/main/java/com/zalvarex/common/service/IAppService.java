/*
 * Contract of the app-level service, obtained from ServiceManage.getAppService. The recent message
 * and the message count each come as a getter plus an observe method tied to a LifecycleOwner.
 * URLs can be opened directly, or with a fallback uni mini-program id.
 */
package com.zalvarex.common.service;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.zalvarex.common.bean.MessageBean;

import java.util.Map;

public interface IAppService extends IService {
    Map<String, String> getPageEventMap();

    boolean isWhitePhone();

    MessageBean getMessageRecent();

    void observeMessageRecent(LifecycleOwner lifecycleOwner, Observer<MessageBean> observer);

    int getMessageNumber();

    void observeMessageNumber(LifecycleOwner lifecycleOwner, Observer<Integer> observer);

    /**
     * 打开url
     *
     * @param context
     * @param url
     */
    void uriHandlePage(Context context, String url);

    void refreshMessage(Context context);

    void dougMoney(Context context);


    boolean isObuTest();

    /**
     * 拼接url
     * @param originUrl
     * @return
     */
    String createPageUrl(String originUrl);

    /**
     * 打开url
     * @param context
     * @param url
     * @param defaultUnimpId 默认id，当url中使用了宏定义，动态使用id的时候
     */
    void uriHandlePageForMP(Context context, String url, String defaultUnimpId);

    /**
     * Three separate queries, numbered 1 to 3, each returning one id string.
     */
    String queryWxMiniId1();

    String queryWxMiniId2();

    String queryWxMiniId3();
}
