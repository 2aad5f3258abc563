/*
 * Holds one arrears record: the entry and exit stations, the vehicle, the fee, and the entry and
 * exit times as epoch milliseconds, which the getters format as local date-time text.
 */
package com.zalvarex.module.butout.bean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ArrearsRecordInfo {
    public String enStationName, exStationName, plateNumber, color, fee, feeDesc;
    public long enTime,exTime;


    public String getEnTimeDesc() {
        // A zero or negative time gives an empty string rather than a date at or before the epoch.
        if(enTime<=0)return "";
        Date d = new Date(enTime);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    public String getExTimeDesc() {
        if(exTime<=0)return "";
        Date d = new Date(exTime);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }
}
