/*
 * Plain holder for the fields of an ETC vehicle transfer entry, with state as an int code and the
 * fee as text.
 */
package com.zalvarex.module.service.bean;

public class TransferETCCarBean {

    public String id;

    public String openId;

    public String etcTypeId;

    public String sendNumber;

    public String color;

    public String plateNumber;

    public String vin;

    public String addressId;

    public String obuNo;

    public String etcNo;

    public String oldPlateNumber;

    public String exist;

    public int state;
    public String fee;

    public String etcOrderId;

}
