/*
 * Amount pair in fen returned by the server, with and without the service fee.
 */
package com.zalvarex.bankcard.bean;

/**
 * 实际支付金额，单位分
 */
public class PayAmount {
    //含服务费的支付金额
    private String payAmount;
    //不含服务费的金额
    private String amount;

    public String getPayAmount() {
        return payAmount;
    }

    public String getAmount() {
        return amount;
    }
}
