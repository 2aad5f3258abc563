package com.zalvarex.module.st.bean;

import android.graphics.Color;

/**
 * Uses status codes 0–3, unlike TeamRechargeOrderItem's 1–6, so status numbers must not be shared
 * between the two classes.
 */
public class TeamRechargeOrderInfo {

    /**
     * orderNo : 订单号
     * orderStatusDesc : 订单状态描述
     * paySuccessTime : 支付成功时间 格式 yyyy-mm-dd HH:mm:ss
     * payMethod : 支付方式
     * amount : 订单金额 (分)
     * orderStatus : 订单状态(0-待支付，1-支付中，2-支付成功，3-支付失败)
     * etcNo : ETC卡号
     * rateFee : 手续费
     * companyId : 部门id
     * payChannelDesc : 支付渠道描述
     * payChannel : 付款渠道 (1-微信支付，2-支付宝支付，3-网银转账(农行)，4-农行储蓄卡快捷支付，5-网银转账(交通银行）)
     * depositSuccessTime : 充值到卡成功时间 格式 yyyy-mm-dd HH:mm:ss
     * createTime : 创建时间 格式 yyyy-mm-dd HH:mm:ss
     */

    public String orderNo;
    public String orderStatusDesc;
    public String paySuccessTime;
    public int payMethod;
    public int amount;
    public int orderStatus;
    public String etcNo;
    public int rateFee;
    public String companyId;
    public String payChannelDesc;
    public int payChannel;
    public String depositSuccessTime;
    public String createTime;

    /**
     * Status 0 is amber. Statuses 1 and 2 are green. Status 3 and any unlisted value are red.
     */
    public int getStatusColor() {
        int color;
        switch (orderStatus) {
            case 0:
                color = Color.parseColor("#FBAD14");
                break;
            case 1:
            case 2:
                color = Color.parseColor("#52C31C");
                break;
            case 3:
            default:
                color = Color.parseColor("#FF4D4E");
                break;
        }
        return color;
    }
}
