package com.zalvarex.module.unimp.event_processing;

import io.dcloud.feature.unimp.DCUniMPJSCallback;

/**
 * 对发送到android的事件进行分类处理
 **/
public interface EventProcessing {
    /**
     * 处理事件
     * @param appid 小程序appid
     * @param event 事件名
     * @param data 事件携带的参数
     * @param dcUniMPJSCallback 返回结果的回调
     */
    void onProcessing(String appid,String event,Object data,DCUniMPJSCallback dcUniMPJSCallback);
}
