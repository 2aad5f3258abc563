/*
 * Fills device fields from a byte array by converting it to a character string with Utils.binToHex
 * and slicing fixed ranges. Unlike the other records, its getters return null until parseData
 * runs, and it implements neither Serializable nor Parcelable.
 */
package com.lannovio.ble.sdk.entity;

import com.lannovio.ble.sdk.utils.Utils;

public class HandSharkeInfo {

    private String deviceType;
    private String deviceNo;
    private String esamVersion;
    private String obuVersion;
    private String battery;
    private String cardValid;
    private String obuActived;

    /**
     * Getters return the raw field, which is null before parseData runs or after a setter is given
     * null.
     */
    public String getBattery() {
        return battery;
    }

    public String getCardValid() {
        return cardValid;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getEsamVersion() {
        return esamVersion;
    }

    public String getObuActived() {
        return obuActived;
    }

    public String getObuVersion() {
        return obuVersion;
    }

    // 按十六进制字符串的固定位置解析握手数据
    public void parseData(byte[] dat) {
        // A null array throws NullPointerException at dat.length, and the string must be at least
        // 50 characters long, since the last slice ends there, or substring throws
        // StringIndexOutOfBoundsException.
        String s = Utils.binToHex(dat, 0, dat.length);
        deviceType = s.substring(0, 2);
        // deviceNo is the only field passed through Utils.hexToStr, from a 32-character slice; the
        // others stay as raw text, e.g. obuVersion takes 6 characters, esamVersion 4 and each
        // single status field 2.
        deviceNo = Utils.hexToStr(s.substring(2, 34));
        esamVersion = s.substring(34, 38);
        obuVersion = s.substring(38, 44);
        battery = s.substring(44, 46);
        cardValid = s.substring(46, 48);
        obuActived = s.substring(48, 50);
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public void setCardValid(String cardValid) {
        this.cardValid = cardValid;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setEsamVersion(String esamVersion) {
        this.esamVersion = esamVersion;
    }

    public void setObuActived(String obuActived) {
        this.obuActived = obuActived;
    }

    public void setObuVersion(String obuVersion) {
        this.obuVersion = obuVersion;
    }

    @Override
    public String toString() {
        return "HandSharkeInfo{" +
                "deviceType='" + deviceType + '\'' +
                ", deviceNo='" + deviceNo + '\'' +
                ", esamVersion='" + esamVersion + '\'' +
                ", obuVersion='" + obuVersion + '\'' +
                ", battery='" + battery + '\'' +
                ", cardValid='" + cardValid + '\'' +
                ", obuActived='" + obuActived + '\'' +
                '}';
    }
}
