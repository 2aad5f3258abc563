/*
 * The type ServiceManage.getService casts to; it adds a page-event map to ARouter's IProvider.
 */
package com.zalvarex.common.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Map;

public interface IService extends IProvider {

    /**
     * 注册无埋点
     */
    Map<String, String> initPageEvent();
}
