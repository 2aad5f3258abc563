/*
 * Plain data holder for one ETC order with vehicle, owner, status and warranty fields; it has no
 * behaviour and other code fills and reads it.
 */
package com.zalvarex.module.advance.bean;

public class AdvEtcOrder {

    public String plateNumber;
    public String etcNo;
    public String mobileNumber;
    public String postType;
    public String etcTypeId;
    public String statusDesc;
    public int currStatus;
    public String id;
    public String userId;
    public String color;
    public String warrantyTime;
    public String name;
    public int innerStatus;
    public int vioStatus;
    public String etcTypeName;
    public String vehicleId;
    public int warrantyStatus;
    public String finishTime;
    public int warrantyYear;
    public String driverId;
    public String colorCode;
    public int transType;
}
