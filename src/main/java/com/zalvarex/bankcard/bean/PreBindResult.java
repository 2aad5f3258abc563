/*
 * Carries one server value, the pre-bind order number, through its getter.
 */
package com.zalvarex.bankcard.bean;

/**
 * 预绑定银行卡结果
 */
public class PreBindResult {
    //预绑定订单号，获取短信及确认绑定时使用
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
