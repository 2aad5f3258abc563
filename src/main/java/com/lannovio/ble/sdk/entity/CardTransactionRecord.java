/*
 * Holds one card transaction record parsed from a fixed-layout character string, with the two
 * money fields turned into decimal text and the rest kept as raw slices. parseFromString returns
 * false both for rejected input and for a serial of FFFF, and only in the first case are the
 * fields left untouched.
 */
package com.lannovio.ble.sdk.entity;

import com.lannovio.ble.sdk.utils.Utils;

import java.io.Serializable;

public class CardTransactionRecord implements Serializable {

    private String  onlineSn        = "";
    private String  overdrawLimit   = "";
    private String  transAmount     = "";
    private String  transType       = "";
    private String  terminalNo      = "";
    private String  transDate       = "";
    private String  transTime       = "";

    public String getOnlineSn() {
        return onlineSn == null ? "" : onlineSn;
    }

    public String getOverdrawLimit() {
        return overdrawLimit == null ? "" : overdrawLimit;
    }

    public String getTerminalNo() {
        return terminalNo == null ? "" : terminalNo;
    }

    public String getTransAmount() {
        return transAmount == null ? "" : transAmount;
    }

    public String getTransDate() {
        return transDate == null ? "" : transDate;
    }

    public String getTransTime() {
        return transTime == null ? "" : transTime;
    }

    public String getTransType() {
        return transType == null ? "" : transType;
    }

    /**
     * 解析交易记录，联机交易序列号为FFFF时返回false
     */
    public boolean parseFromString(String str) {
        if (str == null) {
            return false;
        }

        // 46 is where transTime, the last slice, ends; null or shorter input returns false before
        // any field changes.
        if (str.length() < 46) {
            return false;
        }

        onlineSn        = str.substring(0, 4);
        // The 6-character limit slice is prefixed with "00" so it becomes 8 characters, the same
        // width as the amount slice, before Utils.hexToBin and Utils.bigBytesToInt; the "" + int
        // concatenation stores the number as decimal text.
        overdrawLimit   = "" + Utils.bigBytesToInt(Utils.hexToBin("00" + str.substring(4, 10)));
        transAmount     = "" + Utils.bigBytesToInt(Utils.hexToBin(str.substring(10, 18)));
        transType       = str.substring(18, 20);
        // terminalNo takes 12 characters, transDate 8 and transTime 6, all kept as raw text.
        terminalNo      = str.substring(20, 32);
        transDate       = str.substring(32, 40);
        transTime       = str.substring(40, 46);
        // The fields are already overwritten here, so a false result for FFFF still leaves them
        // holding that record; the match is case-sensitive, so "ffff" returns true.
        return !"FFFF".equals(onlineSn);
    }

    public void setOnlineSn(String onlineSn) {
        this.onlineSn = onlineSn;
    }

    public void setOverdrawLimit(String overdrawLimit) {
        this.overdrawLimit = overdrawLimit;
    }

    public void setTerminalNo(String terminalNo) {
        this.terminalNo = terminalNo;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    @Override
    public String toString() {
        return "CardTransactionRecord{" +
                "onlineSn='" + onlineSn + '\'' +
                ", overdrawLimit='" + overdrawLimit + '\'' +
                ", transAmount='" + transAmount + '\'' +
                ", transType='" + transType + '\'' +
                ", terminalNo='" + terminalNo + '\'' +
                ", transDate='" + transDate + '\'' +
                ", transTime='" + transTime + '\'' +
                '}';
    }
}
