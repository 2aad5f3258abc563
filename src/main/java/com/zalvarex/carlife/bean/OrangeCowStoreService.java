/*
 * Holds one store service's amounts as strings and derives the amount to pay and whether a
 * discount applies.
 */
package com.zalvarex.carlife.bean;

import java.math.BigDecimal;

public class OrangeCowStoreService {

    //金额
    public String price;
    //优惠金额
    public String preferentialAmount;

    //服务名称
    public String serviceName;
    //服务类型
    public String serviceType;

    //服务类型的编码
    public String serviceCode;

    public String finalPrice;

    public String getActualAmount() {
        try {
            double totalAmount = Double.valueOf(price);
            double userIntegral = Double.valueOf(preferentialAmount);

            // Subtracting through BigDecimal avoids binary rounding error: price "30" and discount
            // "0.1" give "29.90".
            totalAmount = BigDecimal.valueOf(totalAmount).subtract(BigDecimal.valueOf(userIntegral)).doubleValue();
            return String.format("%.2f", totalAmount);
        } catch (Exception e) {
        }
        // Reached when either string fails to parse; the raw price is returned unchanged, which
        // may be null.
        return price;
    }

    public boolean isPreferential(){
        try {
            double userIntegral = Double.valueOf(preferentialAmount);

            // A discount that parses to zero, or fails to parse, counts as no discount.
            if (userIntegral == 0)return false;
        } catch (Exception e) {
            return false;
        }
        return true;
    }
}
