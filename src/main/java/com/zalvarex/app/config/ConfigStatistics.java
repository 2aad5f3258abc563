/*
 * Merges the page-event maps of all registered services into a new map on each call.
 */
package com.zalvarex.app.config;

import com.zalvarex.common.service.IService;
import com.zalvarex.common.service.ServiceManage;

import java.util.HashMap;
import java.util.Map;

/**
 * 配置统计
 */
public class ConfigStatistics {

    public static Map<String, String> getPageEventMap() {
        Map<String, String> map = new HashMap<>();
        for (IService service : ServiceManage.getInstance().getAllService()){
            Map<String, String > temp = service.initPageEvent();
            if (temp == null) {
                continue;
            }
            for (String  key : temp.keySet()){
                // A service returning null is skipped; on a duplicate key, the value from the
                // later service in iteration order wins.
                map.put(key, temp.get(key));
            }
        }
        return map;
    }

}
