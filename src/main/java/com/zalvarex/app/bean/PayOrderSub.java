/*
 * Nested part of PayOrderBean, holding only the original amount as an integer.
 */
package com.zalvarex.app.bean;

public class PayOrderSub {
    public int originalAmount;
}
