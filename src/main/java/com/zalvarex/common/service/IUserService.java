/*
 * User contract reached through ServiceManage.getUserService. It reads user fields and login
 * state, and it can clear login or prompt for it.
 */
package com.zalvarex.common.service;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public interface IUserService extends IService {

    String getUserName();

    String getUserPhone();

    String getUserToken();

    String getUserId();

    String getUserHead();

    void queryDefaultAddress(Context context, ServiceManage.OnServiceCallback onServiceCallback);

    /**
     * Takes a raw Observer, so this signature does not fix the type of the observed value.
     */
    void observeUser(LifecycleOwner lifecycleOwner, Observer observer);

    /**
     * 是否登录
     *
     * @return
     */
    boolean isLogin();

    /**
     * 清空登录
     */
    void clearLogin();

    /**
     * 展示登录弹窗
     *
     * @param context
     * @return
     */
    boolean showLoginDialog(Context context);

    String getCompanyId();

}
