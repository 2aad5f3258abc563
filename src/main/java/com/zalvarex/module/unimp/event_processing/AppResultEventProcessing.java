/*
 * Accepts every event and does nothing. The callback is never invoked, so no result is returned.
 */
package com.zalvarex.module.unimp.event_processing;

import io.dcloud.feature.unimp.DCUniMPJSCallback;

public class AppResultEventProcessing implements EventProcessing{
    @Override
    public void onProcessing(String appid, String event, Object data, DCUniMPJSCallback dcUniMPJSCallback) {
        //无处理
    }
}
