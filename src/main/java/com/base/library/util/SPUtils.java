/*
 * Wraps one named SharedPreferences file, either the default name or one the caller gives, opened
 * in private mode from the application context. Getters pass a default through, and writers return
 * an editor that has not been saved.
 */
package com.base.library.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.base.library.application.MainApplication;

import java.util.Set;

/**
 * SharedPreferences of the app context. put and remove return the editor; the caller applies it.
 */
public class SPUtils {

    private static final String DEFAULT_NAME = "sp_default";

    private final SharedPreferences sp;

    private SPUtils(String name) {
        // MainApplication.appContext must already be set when the first instance is made.
        sp = MainApplication.appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils instance() {
        return instance(DEFAULT_NAME);
    }

    public static SPUtils instance(String name) {
        // Each call makes a new wrapper, but the platform hands back the same SharedPreferences
        // object for the same name, so wrappers with one name see each other's saved values.
        return new SPUtils(name);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public Set<String> getStringSet(String key, Set<String> defValue) {
        return sp.getStringSet(key, defValue);
    }

    /**
     * Each put or remove starts its own editor, so chain further changes on the returned editor
     * and call apply or commit once; a change that is never applied is lost.
     */
    public SharedPreferences.Editor put(String key, String value) {
        return sp.edit().putString(key, value);
    }

    public SharedPreferences.Editor put(String key, int value) {
        return sp.edit().putInt(key, value);
    }

    public SharedPreferences.Editor put(String key, long value) {
        return sp.edit().putLong(key, value);
    }

    public SharedPreferences.Editor put(String key, boolean value) {
        return sp.edit().putBoolean(key, value);
    }

    public SharedPreferences.Editor put(String key, Set<String> value) {
        return sp.edit().putStringSet(key, value);
    }

    public SharedPreferences.Editor remove(String key) {
        return sp.edit().remove(key);
    }
}
