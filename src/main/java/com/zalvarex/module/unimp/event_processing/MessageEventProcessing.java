/*
 * Takes a message event from a mini program, reads its "msg" text and passes it with the appid to
 * the app service for page handling on the most recent activity. Both branches invoke the callback
 * with an empty object, so the mini program always gets a reply.
 */
package com.zalvarex.module.unimp.event_processing;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.base.library.application.MainApplication;
import com.zalvarex.common.service.IAppService;
import com.zalvarex.common.service.ServiceManage;

import io.dcloud.feature.unimp.DCUniMPJSCallback;

public class MessageEventProcessing implements EventProcessing{

    @Override
    public void onProcessing(String appid, String event, Object data, DCUniMPJSCallback dcUniMPJSCallback) {
        // Data must be a fastjson `JSONObject`. Any other type makes this cast throw before the
        // callback runs.
        JSONObject request= (JSONObject) data;
        String msg=request.getString("msg");
        IAppService appService= ServiceManage.getInstance().getAppService();
        Activity activity= MainApplication.mainApplication.getLastActivity();
        if (activity!=null){
            appService.uriHandlePageForMP(activity,msg,appid);
            dcUniMPJSCallback.invoke(new JSONObject());
        }else {
            dcUniMPJSCallback.invoke(new JSONObject());
        }

    }
}
