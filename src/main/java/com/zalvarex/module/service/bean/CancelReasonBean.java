/*
 * One cancellation reason with its display name, its value, an isOhter flag, and isSelect starting
 * false.
 */
package com.zalvarex.module.service.bean;

public class CancelReasonBean {
    public boolean isSelect;
    public String name;
    public String value;
    public boolean isOhter;

    public CancelReasonBean(String name,String value,boolean isOhter){
        this.name = name;
        this.value = value;
        this.isOhter = isOhter;
    }
}
