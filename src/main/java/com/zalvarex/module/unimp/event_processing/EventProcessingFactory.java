/*
 * Maps a mini program event name to the class that handles it. It also builds the standard success
 * reply.
 */
package com.zalvarex.module.unimp.event_processing;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventProcessingFactory {
    /**
     * 获取处理事件的类
     *
     * @param appid
     * @param event
     * @return
     */
    public static Class<? extends EventProcessing> getEventProcessing(String appid, String event) {
        // A new map is built on every call. The appid is not consulted, and an unknown event name
        // returns null.
        Map<String, Class<? extends EventProcessing>> map = new HashMap<>();
        map.put("yxt-message-event", MessageEventProcessing.class);//小程序消息事件
        map.put("uni_get_token", UserEventProcessing.class);//获取用户信息事件
        return map.get(event);
    }

    public static JSONObject createSuccessJson(){
        try {
            JSONObject json = new JSONObject();
            // The code is stored as the string "200". If building fails, an empty object is
            // returned rather than null.
            json.put("code", "200");
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }
}
