/*
 * Holds vehicle fields returned as raw strings (masses, passenger capacity, dimensions) and offers
 * getters that strip units so the values can be entered as numbers.
 */
package com.zalvarex.common.bean;

import android.text.TextUtils;

public class VehicleBack {

    public boolean success;
    public String request_id;
    public String config_str;
    public String plate_num;
    public String inspection_record;
    //总质量
    public String gross_mass;
    //整车质量
    public String unladen_mass;
    //核载人数
    public String appproved_passenger_capacity;
    //额定载重
    public String approved_load;
    //尺寸
    public String overall_dimension;
    //牵引质量
    public String traction_mass;
    //档案编号
    public String file_no;

    /*
    kg
     */
    public String getTotalMass() {
        // An empty or null gross_mass becomes "0"; otherwise every non-digit is removed, so
        // "4,500kg" gives "4500" and a decimal point is dropped too.
        String temp = TextUtils.isEmpty(gross_mass) ? "0" : gross_mass.replace("kg", "");
        return temp.replaceAll("[^0-9]", "");
    }

    /**
     * Only the kg suffix is removed here, and unladen_mass must be non-null, since this getter has
     * no empty check.
     */
    public String getMaintenanceMass() {
        return unladen_mass.replace("kg", "");
    }

    public String getPeopleNum() {
        return appproved_passenger_capacity.replace("人", "");
    }

    /**
     * Parts must be separated by uppercase X: "4500X1800X1600mm" gives length 4500, width 1800 and
     * height 1600. With any other separator the whole string is part 0, so getWidth and getHeight
     * return null.
     */
    public String getLength() {
        String temp = overall_dimension.replace("mm", "");
        String[] parts = temp.split("X");
        if (parts.length > 0) {
            return parts[0].replaceAll("[^0-9]", "");
        }
        return null;
    }

    public String getWidth() {

        String temp = overall_dimension.replace("mm", "");
        String[] parts = temp.split("X");
        if (parts.length > 1) {
            return parts[1].replaceAll("[^0-9]", "");
        }
        return null;
    }

    public String getHeight() {

        String temp = overall_dimension.replace("mm", "");
        String[] parts = temp.split("X");
        if (parts.length > 2) {
            return parts[2].replaceAll("[^0-9]", "");
        }
        return null;
    }
}
