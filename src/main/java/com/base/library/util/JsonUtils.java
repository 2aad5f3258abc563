/*
 * Holds one eagerly created Gson behind a singleton, so every caller shares its default settings.
 */
package com.base.library.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * One shared Gson.
 */
public class JsonUtils {

    private static final JsonUtils instance = new JsonUtils();

    private final Gson gson = new Gson();

    public static JsonUtils getInstance() {
        return instance;
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    public <T> T fromJson(String json, Type type) {
        // The Type parameter allows generic targets such as a TypeToken's type; a null json gives
        // null.
        return gson.fromJson(json, type);
    }
}
