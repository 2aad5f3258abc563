/*
 * Plain data holder for a bail type: id, name, amount, status and vehicle type.
 */
package com.zalvarex.module.butout.bean;

public class BailInfo {

    public String id;
    public String name;
    public int amount;
    public int status;
    public int vehicleType;
}
