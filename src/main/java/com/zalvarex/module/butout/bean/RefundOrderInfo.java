/*
 * Plain data holder for a refund order. Amounts and times are kept as strings and status and
 * refund channel as ints. statusStr and refundAmountStr hold separate text forms of the status and
 * amount.
 */
package com.zalvarex.module.butout.bean;

public class RefundOrderInfo {
    public String id;
    public String userId;
    public String reason;
    public String orderNo;
    public int status;
    public String channel;
    public String retryOrder;
    public int refundChannel;
    public String refundAmount;
    public String updateTime;
    public String createTime;
    public String refundTime;
    public String repaymentOrder;
    public String refundFailReason;
    public String deductionOrderNo;
    public String statusStr;
    public String etcTypeId;
    public String refundAmountStr;
}
