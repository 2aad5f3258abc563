package com.zalvarex.common.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the up and down OCR results as JSON strings.
 */
public class OcrViewModel extends ViewModel {
    String upJson;
    String downJson;

    public void setUpJson(Object upData) {
        // A null object leaves the previous value in place, whereas the String overload stores
        // null.
        if (upData == null) return;
        Gson gson = new Gson();
        String us = gson.toJson(upData);
        upJson = us;
    }

    public void setDownJson(Object donwData) {
        if (donwData == null) return;
        Gson gson = new Gson();
        String ds = gson.toJson(donwData);
        downJson = ds;
    }

    public void setUpJson(String upData) {
        upJson = upData;
    }

    public void setDownJson(String donwData) {
        downJson = donwData;
    }

    public void saveOcrResult(Context mContext, String type, boolean isForce) {
        // With isForce both sides must be non-empty; without it, one side is enough.
        if (isForce) {
            if (TextUtils.isEmpty(upJson) || TextUtils.isEmpty(downJson)) {
                return;
            }
        } else {
            if (TextUtils.isEmpty(upJson) && TextUtils.isEmpty(downJson)) {
                return;
            }
        }

        // Only null sides are left out, so an empty string is still stored when isForce is false.
        Map<String, String> ertifiInfo = new HashMap<>();
        if (downJson != null) {
            ertifiInfo.put("down", downJson);
        }
        if (upJson != null) {
            ertifiInfo.put("up", upJson);
        }
        ertifiInfo.put("type", type);
    }

    public void saveOcrResult(Context mContext, String upData, String donwData, String type, boolean isForce) {
        if (isForce) {
            if (TextUtils.isEmpty(upData) || TextUtils.isEmpty(donwData)) return;
        } else {
            if (TextUtils.isEmpty(upData) && TextUtils.isEmpty(donwData)) return;
        }
        Map<String, String> ertifiInfo = new HashMap<>();
        if (donwData != null) {
            ertifiInfo.put("down", donwData);
        }
        if (upData != null) {
            ertifiInfo.put("up", upData);
        }
        ertifiInfo.put("type", type);
    }
}
