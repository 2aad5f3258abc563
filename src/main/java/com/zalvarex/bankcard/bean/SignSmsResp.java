/*
 * Holds only a private order number and offers no accessor.
 */
package com.zalvarex.bankcard.bean;

/**
 * 签约短信发送结果
 */
public class SignSmsResp {
    private String orderNo;
}
