/*
 * Holds the fields of a plate-number change request, with tradeNo as a list of strings. toString
 * prints every field.
 */
package com.zalvarex.module.service.bean.request;

import java.util.List;

public class ChangePlateNumberRequest {
    public int carType;
    public String color;
    public String etcNo;
    public String etcOrderId;
    public int packageId;
    public String packageName;
    public String plateNumber;
    public List<String> tradeNo;

    @Override
    public String toString() {
        // tradeNo is appended through List.toString, so a list prints with its elements in
        // brackets and a null list prints as null.
        return "ChangePlateNumberRequest{" +
                "carType=" + carType +
                ", color='" + color + '\'' +
                ", etcNo='" + etcNo + '\'' +
                ", etcOrderId='" + etcOrderId + '\'' +
                ", packageId=" + packageId +
                ", packageName='" + packageName + '\'' +
                ", plateNumber='" + plateNumber + '\'' +
                ", tradeNo=" + tradeNo +
                '}';
    }
}
