/*
 * Data holder for a store, with derived text for open state, business hours and distance. Distance
 * is kept as a string of metres and parsed on each call; a null or unparsable value yields an
 * empty string instead of an exception.
 */
package com.zalvarex.carlife.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * @describe 橙牛门店
 */
public class OrangeCowStoreBean {

    //商户编码
    public String shopCode;
    //商户名称
    public String shopName;
    //省份code
    public String proNumber;
    //省份
    public String proName;
    public String cityNumber;
    public String cityName;
    public String areaNumber;
    public String areaName;

    public String totalNum;

    //开门时间
    public String openTimeStart;
    //关门时间
    public String openTimeEnd;

    //门头照片路径
    public String doorPhotoUrl;
    //是否营业，1是营业
    public int isOpen;
    //状态 3-暂停营业
    public int isStatus;
    //具体地址
    public String address;
    //连锁商户名称
    public String chain;
    //橙牛评分
    public String score;
    //联系电话
    public String telephone;

    //距离，单位米
    public String distance;
    public String rating;

    public String longitude;
    public String latitude;


    //服务列表
    public List<OrangeCowStoreService> serviceList;

    //结束时间
    public String endTime;

    public String getIsOpenDesc() {
        // Status 3 overrides isOpen, so a paused store never shows as open.
        if (isStatus == 3) {
            return "暂停营业";
        }
        return isOpen == 1 ? "营业中" : "休息中";
    }

    public String getBusinessHours() {
        // Both times are needed; if either is missing the result is "" rather than a half range.
        if (TextUtils.isEmpty(openTimeStart) || TextUtils.isEmpty(openTimeEnd)) {
            return "";
        }
        return openTimeStart + "-" + openTimeEnd;
    }

    public String getDistanceDesc() {
        String formatText = "";
        try {
            Double d = Double.parseDouble(distance);

            // Only values strictly above 1000 switch to km: 1500 gives "1.5km", exactly 1000 gives
            // "1000m", 850.4 gives "850m".
            if (d > 1000) {
                formatText = String.format("%.1fkm", d / 1000);
            } else {
                formatText = String.format("%.0fm", d);
            }
        } catch (Exception e) {
            return "";
        }
        return formatText;
    }

    public String getDistanceKMDesc() {
        String formatText = "";
        try {
            Double d = Double.parseDouble(distance);

            // No unit is added: above 1000 m it rounds to whole km (2600 gives "3"), otherwise it
            // keeps one decimal (850 gives "0.9").
            if (d > 1000) {
                formatText = String.format("%.0f", d / 1000);
            } else {
                formatText = String.format("%.1f", d / 1000);
            }
        } catch (Exception e) {
            return "";
        }
        return formatText;
    }
}
