/*
 * Holds vehicle face fields as raw strings and reformats its two dates for display. Each date
 * getter parses the stored yyyyMMdd value with TimeUtil and renders it in the requested pattern,
 * which is yyyy-MM-dd for the no-argument form.
 */
package com.zalvarex.common.bean;

import com.base.library.util.TimeUtil;

import java.util.Date;

public class VehicleFace {

    public boolean success;
    public String request_id;
    public String config_str;
    public String plate_num;
    public String model;
    public String owner;
    public String addr;
    public String use_character;
    public String vehicle_type;
    public String engine_num;
    public String register_date;
    public String issue_date;
    public String vin;

    public String getIssueDate() {
        return getIssueDate("yyyy-MM-dd");
    }
    /**
     * 发证日期，早于当前时间才返回
     *
     * @return
     */
    public String getIssueDate(String formartType) {
        // A value TimeUtil cannot parse, and a date at or after the current instant, both give
        // null; the register-date getters follow the same rule.
        Date date = TimeUtil.parseDate(issue_date, "yyyyMMdd");
        if (null != date && date.getTime() < System.currentTimeMillis()) {
            return TimeUtil.getTimeText(date.getTime(), formartType);
        }
        return null;
    }
    //注册日期
    public String getRegisterDate() {
        return getRegisterDate("yyyy-MM-dd");
    }
    public String getRegisterDate(String formartType) {
        Date date = TimeUtil.parseDate(register_date, "yyyyMMdd");
        if (null != date && date.getTime() < System.currentTimeMillis()) {
            return TimeUtil.getTimeText(date.getTime(), formartType);
        }
        return null;
    }
}
