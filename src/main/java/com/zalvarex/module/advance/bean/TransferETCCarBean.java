/*
 * Data holder for a vehicle transfer entry. state and exist are ints that default to 0; every
 * other field is a String that may be null.
 */
package com.zalvarex.module.advance.bean;

public class TransferETCCarBean {

    public int state;
    public String color;
    public String openId;
    public String addressId;
    public String id;
    public String etcNo;
    public String fee;
    public String oldPlateNumber;
    public String obuNo;
    public int exist;
    public String etcOrderId;
    public String vin;
    public String etcTypeId;
    public String plateNumber;
    public String sendNumber;

}
