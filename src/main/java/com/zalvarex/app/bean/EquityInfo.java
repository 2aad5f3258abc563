package com.zalvarex.app.bean;

/**
 * One right (equity) of an ETC card. rightsAddress is the link the row opens; state 0 means the
 * right is in effect.
 */
public class EquityInfo {
    public String id;
    public String etcPlateNumber;
    public String etcOrderId;
    public String etcTypeId;
    public String rightsName;
    public String rightsDescription;
    public String rightsPrcture;
    public String rightsAddress;
    public int state;
}
