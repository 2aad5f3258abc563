/*
 * Empty subclass of JPush's JCommonService; it adds no behavior.
 */
package com.zalvarex.app.service;

import cn.jpush.android.service.JCommonService;

public class JPushCommonService extends JCommonService {
    //使用极光服务
}
