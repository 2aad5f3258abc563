/*
 * Public-field holder pairing vehicle order identifiers with a third-party signing order number
 * and type.
 */
package com.zalvarex.module.advance.bean;

public class ThirdWithholdEtcBean {

    public String etcOrderId;
    public String userOrderId;
    public String etcTypeId;
    public String plateNumber;
    public String color;

    public String thirdSignOrderNo;
    public String thirdType;

}
