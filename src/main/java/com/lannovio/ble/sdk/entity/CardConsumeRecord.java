/*
 * Holds one toll pass record read from a card as string fields, filled by parseFromString from a
 * string in which every field takes a fixed character range, two characters for each byte in the
 * getter comments. Callers can also set fields one at a time. Getters return an empty string in
 * place of null, and getString joins all fields into a CRLF-separated listing.
 */
package com.lannovio.ble.sdk.entity;

import java.io.Serializable;

public class CardConsumeRecord implements Serializable {

    /**
     * All fields start as empty strings, so a record that was never parsed reads as blanks rather
     * than null.
     */
    private String applicationId        = "";
    private String recordLength         = "";
    private String applicationLockFlag  = "";
    private String tollRoadNetworkId    = "";
    private String tollStationId        = "";
    private String tollLaneId           = "";
    private String timeUnix             = "";
    private String vehicleModel         = "";
    private String passStatus           = "";
    private String reserve1             = "";
    private String staffNo              = "";
    private String mtcSequenceNo        = "";
    private String vehicleNumber        = "";
    private String reserve2             = "";

    /** 1B 应用ID */
    public String getApplicationId() {
        // Setters store whatever they are given, including null, so this and every getter below
        // return an empty string in place of null and callers can use the result directly.
        return applicationId == null ? "" : applicationId;
    }

    /** 1B 应用锁定标志 */
    public String getApplicationLockFlag() {
        return applicationLockFlag == null ? "" : applicationLockFlag;
    }

    /** 1B MTC交易序列号 */
    public String getMtcSequenceNo() {
        return mtcSequenceNo == null ? "" : mtcSequenceNo;
    }

    /** 1B 通行状态 */
    public String getPassStatus() {
        return passStatus == null ? "" : passStatus;
    }

    /** 1B 长度 */
    public String getRecordLength() {
        return recordLength == null ? "" : recordLength;
    }

    /** 9B 保留字段1 */
    public String getReserve1() {
        return reserve1 == null ? "" : reserve1;
    }

    /** 保留字段2 */
    public String getReserve2() {
        return reserve2 == null ? "" : reserve2;
    }

    /** 3B 操作员号(人员编号) */
    public String getStaffNo() {
        return staffNo == null ? "" : staffNo;
    }

    /** 得到字符串 */
    public String getString() {
        // Reads the fields directly rather than through the getters, so a field set to null prints
        // as the text null; lines are separated by CRLF.
        String s = "";
        s += "applicationId      =" + applicationId;
        s += "\r\nrecordLength       =" + recordLength;
        s += "\r\napplicationLockFlag=" + applicationLockFlag;
        s += "\r\ntollRoadNetworkId  =" + tollRoadNetworkId;
        s += "\r\ntollStationId      =" + tollStationId;
        s += "\r\ntollLaneId         =" + tollLaneId;
        s += "\r\ntimeUnix           =" + timeUnix;
        s += "\r\nvehicleModel       =" + vehicleModel;
        s += "\r\npassStatus         =" + passStatus;
        s += "\r\nreserve1           =" + reserve1;
        s += "\r\nstaffNo            =" + staffNo;
        s += "\r\nmtcSequenceNo      =" + mtcSequenceNo;
        s += "\r\nvehicleNumber      =" + vehicleNumber;
        s += "\r\nreserve2           =" + reserve2;
        return s;
    }

    /** 4B 通行时间Unix */
    public String getTimeUnix() {
        return timeUnix == null ? "" : timeUnix;
    }

    /** 1B 入口车道编号/出口车道编号 */
    public String getTollLaneId() {
        return tollLaneId == null ? "" : tollLaneId;
    }

    /** 2B 收费站所属路网编号 */
    public String getTollRoadNetworkId() {
        return tollRoadNetworkId == null ? "" : tollRoadNetworkId;
    }

    /** 2B 入口站/出口站编号 */
    public String getTollStationId() {
        return tollStationId == null ? "" : tollStationId;
    }

    /** 1B 车型 */
    public String getVehicleModel() {
        return vehicleModel == null ? "" : vehicleModel;
    }

    /** 12B 车牌号 */
    public String getVehicleNumber() {
        return vehicleNumber == null ? "" : vehicleNumber;
    }

    public boolean parseFromString(String str) {
        // Null or short input returns false before any field is touched, so earlier values survive
        // a failed parse.
        if (str == null) {
            return false;
        }

        // 78 is where vehicleNumber, the last slice, ends; characters after position 78 are
        // ignored.
        if (str.length() < 78) {
            return false;
        }

        // Offsets are half-open character ranges; e.g. timeUnix takes characters 16 to 23, eight
        // characters for its 4-byte field, and vehicleNumber takes 54 to 77, 24 characters for 12
        // bytes.
        applicationId        = str.substring(0,    2);
        recordLength         = str.substring(2,    4);
        applicationLockFlag  = str.substring(4,    6);
        tollRoadNetworkId    = str.substring(6,   10);
        tollStationId        = str.substring(10,  14);
        tollLaneId           = str.substring(14,  16);
        timeUnix             = str.substring(16,  24);
        vehicleModel         = str.substring(24,  26);
        passStatus           = str.substring(26,  28);
        // reserve1 spans 18 characters, matching its 9-byte label.
        reserve1             = str.substring(28,  46);
        staffNo              = str.substring(46,  52);
        mtcSequenceNo        = str.substring(52,  54);
        // The plate number is kept here as raw characters, unlike CardInformation, which passes
        // its plate slice through Utils.hexToStr.
        vehicleNumber        = str.substring(54,  78);

        return true;
    }

    /**
     * Setters do no checking; the length rules of parseFromString do not apply to values set here.
     */
    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setApplicationLockFlag(String applicationLockFlag) {
        this.applicationLockFlag = applicationLockFlag;
    }

    public void setMtcSequenceNo(String mtcSequenceNo) {
        this.mtcSequenceNo = mtcSequenceNo;
    }

    public void setPassStatus(String passStatus) {
        this.passStatus = passStatus;
    }

    public void setRecordLength(String recordLength) {
        this.recordLength = recordLength;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public void setReserve2(String reserve2) {
        this.reserve2 = reserve2;
    }

    public void setStaffNo(String staffNo) {
        this.staffNo = staffNo;
    }

    public void setTimeUnix(String timeUnix) {
        this.timeUnix = timeUnix;
    }

    public void setTollLaneId(String tollLaneId) {
        this.tollLaneId = tollLaneId;
    }

    public void setTollRoadNetworkId(String tollRoadNetworkId) {
        this.tollRoadNetworkId = tollRoadNetworkId;
    }

    public void setTollStationId(String tollStationId) {
        this.tollStationId = tollStationId;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }
}
