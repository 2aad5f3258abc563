/*
 * Describes one configurable service entry whose interiorType holds a JSON object of extra string
 * settings. getFlag and getCardType each parse that JSON afresh on every call and read one key
 * from it.
 */
package com.zalvarex.module.service.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class ServiceConfigBean {
    public int channel;
    public String remarks;
    public int id;
    public String pictureUrl;
    public String url;
    public int serviceType;
    public String interiorType;
    public String catalogueName;
    public int sort;

    public String getFlag() {
        String flag = null;
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            // A null or empty interiorType gives a null map and so a null result. An interiorType
            // of {"flag":"x"} returns x, and a missing flag key returns null.
            Map<String, String> map = gson.fromJson(interiorType, type);
            if (map != null) {
                flag = map.get("flag");
            }
        } catch (Exception e) {
        }
        return flag;
    }

    public String getCardType() {
        String flag = null;
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            // Same parsing as getFlag, but reads the cardType key.
            Map<String, String> map = gson.fromJson(interiorType, type);
            if (map != null) {
                flag = map.get("cardType");
            }
        } catch (Exception e) {
        }
        return flag;
    }
}
