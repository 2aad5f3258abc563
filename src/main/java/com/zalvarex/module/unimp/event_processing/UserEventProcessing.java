/*
 * Answers a token request with the logged-in user's token, or an empty string when no user is
 * logged in.
 */
package com.zalvarex.module.unimp.event_processing;

import com.zalvarex.common.service.IUserService;
import com.zalvarex.common.service.ServiceManage;

import io.dcloud.feature.unimp.DCUniMPJSCallback;

public class UserEventProcessing implements EventProcessing{
    @Override
    public void onProcessing(String appid, String event, Object data, DCUniMPJSCallback dcUniMPJSCallback) {
        IUserService userService= ServiceManage.getInstance().getUserService();
        if (userService.isLogin()){
            dcUniMPJSCallback.invoke(userService.getUserToken());
        }else {
            dcUniMPJSCallback.invoke("");
        }
    }
}
