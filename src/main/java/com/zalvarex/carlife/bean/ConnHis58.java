/*
 * Read-only inquiry-history row; with no setters or constructor, both strings stay null unless
 * filled reflectively.
 */
package com.zalvarex.carlife.bean;

/**
 * @describe 58买新车询价记录
 */
public class ConnHis58 {

    //询价车型
    private String vehicleType;
    //询价时间
    private String consultDate;

    public String getVehicleType() {
        return vehicleType;
    }

    public String getConsultDate() {
        return consultDate;
    }
}
