/*
 * Holds the two sides of an OCR result as JSON strings, set from objects through Gson or directly
 * as strings. saveOcrResult checks those strings and builds a map keyed "down", "up" and "type".
 * The five-argument overload applies the same checks to strings passed in rather than to the
 * stored fields.
 */
package com.zalvarex.common.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class OcrViewModel extends ViewModel {
    String upJson;
    String downJson;

    /**
     * A null object leaves the previous value in place, while the String overloads store null and
     * so clear it.
     */
    public void setUpJson(Object upData) {
        if (upData == null) return;
        Gson gson = new Gson();
        upJson = gson.toJson(upData);
    }

    public void setDownJson(Object downData) {
        if (downData == null) return;
        Gson gson = new Gson();
        downJson = gson.toJson(downData);
    }

    public void setUpJson(String upData) {
        upJson = upData;
    }

    public void setDownJson(String downData) {
        downJson = downData;
    }

    public void saveOcrResult(Context mContext, String type, boolean isForce) {
        // With isForce both sides must be non-empty, and otherwise one is enough. For example,
        // with up "{}" and down null, a forced call returns early, while an unforced one builds a
        // map holding only "up" and "type".
        if (isForce) {
            if (TextUtils.isEmpty(upJson) || TextUtils.isEmpty(downJson)) {
                return;
            }
        } else {
            if (TextUtils.isEmpty(upJson) && TextUtils.isEmpty(downJson)) {
                return;
            }
        }

        Map<String, String> certifyInfo = new HashMap<>();
        // Null sides are left out, but an empty string that passed the unforced check is still
        // put.
        if (downJson != null) {
            certifyInfo.put("down", downJson);
        }
        if (upJson != null) {
            certifyInfo.put("up", upJson);
        }
        certifyInfo.put("type", type);
    }

    public void saveOcrResult(Context mContext, String upData, String downData, String type, boolean isForce) {
        if (isForce) {
            if (TextUtils.isEmpty(upData) || TextUtils.isEmpty(downData)) return;
        } else {
            if (TextUtils.isEmpty(upData) && TextUtils.isEmpty(downData)) return;
        }
        Map<String, String> certifyInfo = new HashMap<>();
        if (downData != null) {
            certifyInfo.put("down", downData);
        }
        if (upData != null) {
            certifyInfo.put("up", upData);
        }
        certifyInfo.put("type", type);
    }
}
