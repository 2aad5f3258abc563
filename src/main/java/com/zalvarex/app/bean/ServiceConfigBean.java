/*
 * Holds one configured service entry, whose interiorType field carries a JSON object string; two
 * keys are read from it on demand.
 */
package com.zalvarex.app.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class ServiceConfigBean {
    public int id;
    public String url;
    public String pictureUrl;
    public int sort;
    public int channel;
    public int serviceType;
    public String catalogueName;
    public String remarks;
    public String interiorType;


    public String getCardType() {
        // Parses interiorType afresh with Gson on each call; e.g. {"cardType":"A"} yields "A".
        // Null or empty input, a missing key, or any parse failure yields null.
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            Map<String, String> stringStringMap = gson.fromJson(interiorType, type);
            return stringStringMap == null ? null : stringStringMap.get("cardType");
        } catch (Exception ignored) {
            return null;
        }
    }

    public String getFlag() {
        // Same parsing and null handling as getCardType, reading the flag key instead.
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            Map<String, String> stringStringMap = gson.fromJson(interiorType, type);
            return stringStringMap == null ? null : stringStringMap.get("flag");
        } catch (Exception ignored) {
            return null;
        }
    }
}
