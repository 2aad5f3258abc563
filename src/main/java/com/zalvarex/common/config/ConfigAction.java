/*
 * Broadcast action strings for the WeChat login/bind and payment callbacks; both constants hold
 * the same value.
 */
package com.zalvarex.common.config;

public class ConfigAction {
    //微信登录绑定回调action
    public final static String WX_ENTRY = "com.zalvarex.app.wxapi.WXPayEntryActivity.Action";
    //微信支付回调action
    public final static String WX_PAY_ENTRY = "com.zalvarex.app.wxapi.WXPayEntryActivity.Action";
}
