/*
 * Central lookups for ETC card type codes and licence plate colours. getCarType, isTruck and
 * getTypeText take card type strings. Plate colour codes are ints here, but getColorText takes
 * their String form, while getColorCode and getColorRadioBg go from display labels back to a code
 * or a drawable. Each lookup map is rebuilt on every call. Unknown keys give "" from the text
 * lookups, 2 from getCarType and true from isTruck.
 */
package com.zalvarex.common.config;

import android.text.TextUtils;

import com.zalvarex.common.R;

import java.util.HashMap;
import java.util.Map;

/**
 * etc相关变量
 */
public class ConfigEtcData {

    /**
     * 卡类型编号
     */
    public static final String ETC_TYPE_ST = "32012";
    public static final String ETC_TYPE_ID_ZS_TRUCK = "54013";
    public static final String ETC_TYPE_ID_ZS_CAR = "54014";
    public static final String ETC_TYPE_ID_ZS_CAR_BUT_OUT = "5401";
    public static final String ETC_TYPE_ST_ENTERPRISE = "320122";
    public static final String ETC_TYPE_ID_SC_TRUCK = "51011";
    public static final String ETC_TYPE_ID_GZ_CAR = "52012";
    public static final String ETC_TYPE_ID_HN_CAR = "43012";
    public static final String ETC_TYPE_ID_HB_TRUCK = "13011";
    public static final String ETC_TYPE_ID_HBJT_TRUCK = "13021";
    public static final String ETC_TYPE_ID_HBJT_CAR = "13022";

    /**
     * 车牌1：黄色
     */
    public static final int COLOR_CODE_YELLOW = 1;

    /**
     * 车牌0：蓝色
     */
    public static final int COLOR_CODE_BLUE = 0;

    /**
     * 车牌2：黑色
     */
    public static final int COLOR_CODE_BLACK = 2;

    /**
     * 车牌3：白色
     */
    public static final int COLOR_CODE_WHITE = 3;

    /**
     * 车牌4：绿色（包括专用车渐变绿）
     */
    public static final int COLOR_CODE_GREEN = 4;

    /**
     * 车牌5：黄绿渐变
     */
    public static final int COLOR_CODE_GREEN_YELLOW = 5;

    /**
     * 车牌6：蓝白渐变
     */
    public static final int COLOR_CODE_GREEN_WHITE = 6;

    /**
     * 车辆类型
     * 1：货车
     * 2：其它卡类型或未知
     */
    public static int getCarType(String etcType) {
        // Null returns 2 at once; the explicit car cases return the same 2 as the fallback, so
        // only the five truck codes give 1, and for example 13022 falls through to 2.
        if (null == etcType) {
            return 2;
        }
        switch (etcType) {
            case ConfigEtcData.ETC_TYPE_ST:
            case ConfigEtcData.ETC_TYPE_ID_ZS_TRUCK:
            case ConfigEtcData.ETC_TYPE_ID_SC_TRUCK:
            case ConfigEtcData.ETC_TYPE_ID_HB_TRUCK:
            case ConfigEtcData.ETC_TYPE_ID_HBJT_TRUCK:
                return 1;
            case ConfigEtcData.ETC_TYPE_ID_ZS_CAR:
            case ConfigEtcData.ETC_TYPE_ID_ZS_CAR_BUT_OUT:
            case ConfigEtcData.ETC_TYPE_ID_GZ_CAR:
                return 2;
        }
        return 2;
    }

    /**
     * 卡类型名称
     */
    public static String getTypeText(String etcType) {
        // Null and empty input both give "", and so does a code that is not in the map, such as
        // 13011; 32012 and 320122 share one label.
        if (TextUtils.isEmpty(etcType)) {
            return "";
        }
        Map<String, String> colorMap = new HashMap<>();
        colorMap.put(ConfigEtcData.ETC_TYPE_ST, "苏通货车");
        colorMap.put(ConfigEtcData.ETC_TYPE_ST_ENTERPRISE, "苏通货车");
        colorMap.put(ConfigEtcData.ETC_TYPE_ID_ZS_TRUCK, "招商货车记账卡");
        colorMap.put(ConfigEtcData.ETC_TYPE_ID_ZS_CAR, "招商客车记账卡");
        colorMap.put(ConfigEtcData.ETC_TYPE_ID_ZS_CAR_BUT_OUT, "招商客车");
        colorMap.put(ConfigEtcData.ETC_TYPE_ID_SC_TRUCK, "四川货车记账卡");
        colorMap.put(ConfigEtcData.ETC_TYPE_ID_GZ_CAR, "九州卡");
        colorMap.put(ConfigEtcData.ETC_TYPE_ID_HBJT_TRUCK, "太行通卡货车");
        colorMap.put(ConfigEtcData.ETC_TYPE_ID_HBJT_CAR, "太行通卡客车");
        colorMap.put(ConfigEtcData.ETC_TYPE_ID_HN_CAR, "湘通卡");

        return colorMap.get(etcType) == null ? "" : colorMap.get(etcType);
    }

    /**
     * 是否为货车
     *
     * @param cardStType
     * @return
     */
    public static boolean isTruck(String cardStType) {
        // Starts at true, so any code outside the five car codes, unknown ones included, counts as
        // a truck; cardStType must be non-null, because a switch on a null String throws
        // NullPointerException.
        boolean isTruck = true;
        switch (cardStType) {
            case ConfigEtcData.ETC_TYPE_ID_ZS_CAR_BUT_OUT:
            case ConfigEtcData.ETC_TYPE_ID_ZS_CAR:
            case ConfigEtcData.ETC_TYPE_ID_HBJT_CAR:
            case ConfigEtcData.ETC_TYPE_ID_HN_CAR:
            case ConfigEtcData.ETC_TYPE_ID_GZ_CAR:
                isTruck = false;
                break;
        }
        return isTruck;
    }

    /**
     * 卡颜色是否为正常的车牌的颜色参数
     *
     * @param plateNumber
     * @param colorCode
     * @return
     */
    public static boolean isRightColor(String plateNumber, int colorCode) {
        // Codes 0-3 need a 7-character plate and codes 4-6 an 8-character one, so a 7-character
        // plate passes with code 0 but fails with code 4; any other code fails.
        switch (colorCode) {
            case 1:
            case 0:
            case 2:
            case 3:
                return plateNumber.length() == 7;
            case 4:
            case 5:
            case 6:
                return plateNumber.length() == 8;
            default:
                return false;
        }
    }

    /**
     * 车牌颜色
     *
     * @param plateColorCode
     * @return
     */
    public static String getColorText(String plateColorCode) {
        // Keys are the colour codes as strings, so an int code such as COLOR_CODE_GREEN must be
        // passed as "4"; unknown and null codes give "".
        Map<String, String> colorMap = new HashMap<>();
        colorMap.put("0", "蓝色");
        colorMap.put("1", "黄色");
        colorMap.put("2", "黑色");
        colorMap.put("3", "白色");
        colorMap.put("4", "渐变绿色");
        colorMap.put("5", "黄绿双拼");
        colorMap.put("6", "蓝白渐变");
        return colorMap.get(plateColorCode) == null ? "" : colorMap.get(plateColorCode);
    }

    /**
     * color must be one of the four plate labels; the Integer result is unboxed to int, so any
     * other value, including the colour names from getColorText, throws NullPointerException.
     */
    public static int getColorRadioBg(String color) {
        Map<String, Integer> colorToRadioMap = new HashMap<>();
        colorToRadioMap.put("黄牌", R.drawable.service_selector_license_plate_yellow);
        colorToRadioMap.put("蓝牌", R.drawable.service_selector_license_plate_blue);
        colorToRadioMap.put("渐变绿牌", R.drawable.service_selector_license_plate_green);
        colorToRadioMap.put("黄绿双拼牌", R.drawable.service_selector_license_plate_yellow_green);
        return colorToRadioMap.get(color);
    }


    /**
     * Accepts either the plate label or the colour name, so getColorCode(getColorText("4"))
     * returns "4"; the black, white and blue-white names are not mapped and give null.
     */
    public static String getColorCode(String color) {
        Map<String, String> colorMap = new HashMap<>();
        colorMap.put("黄牌", "1");
        colorMap.put("蓝牌", "0");
        colorMap.put("渐变绿牌", "4");
        colorMap.put("黄绿双拼牌", "5");
        colorMap.put("黄色", "1");
        colorMap.put("蓝色", "0");
        colorMap.put("渐变绿色", "4");
        colorMap.put("黄绿双拼", "5");
        return colorMap.get(color);
    }
}
