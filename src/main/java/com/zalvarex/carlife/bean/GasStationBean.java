/*
 * Data holder for a gas station: hours, prices, coordinates, logo, id, tag list, and a distance
 * that getDistanceKM formats.
 */
package com.zalvarex.carlife.bean;

import java.util.List;

/**
 * @describe 加油站实体类
 */
public class GasStationBean {

    public String businessHoursStart;
    public String businessHoursEnd;

    public String gasNum;
    public String storeName;
    public String address;
    public String lon;

    public String getDistanceKM(){
        // Divides distance by 1000 and shows one decimal, e.g. 2345.0 gives "2.3"; the default
        // locale decides the decimal separator.
        return String.format("%.1f",(distance/1000));
    }

    public double distance;
    public int vipPrice;
    public int cityPrice;
    public int storePrice;
    public String lat;

    public int operatingStatus;
    public int invoiceManner;

    public String storeLogo;
    public String storeId;

    public List<TagVO> tagVOList;

    public static class TagVO {

        public String iconType;
        public String longTitle;
        public String title;
        public String type;

        public String location;
    }
}
