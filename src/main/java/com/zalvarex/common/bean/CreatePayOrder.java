package com.zalvarex.common.bean;

/**
 * A created pay order: the business code, the order number, the pre-pay order id the cashier pays
 * and the amount in cents.
 */
public class CreatePayOrder {
    private String bizCode;
    private String orderNo;
    private String preOrderId;
    private int payAmount;

    public String getBizCode() {
        return bizCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPreOrderId() {
        return preOrderId;
    }

    public int getPayAmount() {
        return payAmount;
    }
}
