/*
 * Payment constants: numeric pay type ids for WeChat, Alipay and ABC, and the bizCode strings sent
 * with a payment order.
 */
package com.zalvarex.common.config;

/**
 * 支付相关变量
 */
public class ConfigPay {
    /**
     * PayServiceV2.transferPayMethod maps payMethod strings only to the first two of these ids.
     */
    public static final int PAY_TYPE_ID_WX = 1;
    public static final int PAY_TYPE_ID_ZFB = 2;
    public static final int PAY_TYPE_ID_ABC = 3;

    /**
     * 业务类型，值为：
     * '首充套餐': 'SHOU_CHONG_PACKAGE',
     * '挂失（本地卡） 	': 'CARD_TAB_REPLACEMENT',
     * '保修': 'WARRANTY',
     * '注销': 'CANCELLATION'
     */
    public static final String PAY_METHOD_BIZ_CODE_ADV_FIRST = "SHOU_CHONG_PACKAGE";
    public static final String PAY_METHOD_BIZ_CODE_CARDTAG_REPLACEMENT = "CARD_TAB_REPLACEMENT";
    public static final String PAY_METHOD_BIZ_CODE_CANCELLATION = "CANCELLATION";
    public static final String PAY_METHOD_BIZ_CODE_WARRANTY = "WARRANTY";
}
