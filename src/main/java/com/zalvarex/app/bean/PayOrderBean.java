/*
 * Holds a payment order's goods name, integer pay amount and nested PayOrderSub.
 */
package com.zalvarex.app.bean;

/**
 * 支付订单
 */
public class PayOrderBean {
    public String goodsName;
    public int payAmount;
    public PayOrderSub data;
}
