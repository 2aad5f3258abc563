package com.zalvarex.module.advance.res;

/**
 * A created wallet repayment order: its number and the pre-pay id the cashier pays it with.
 */
public class BuildOrderRes {
    public String orderNo;
    public String preOrderId;
}
