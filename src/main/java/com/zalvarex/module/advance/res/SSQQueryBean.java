/*
 * Public-field holder whose values are all strings, including status, amounts, timestamps and the
 * refund flag. Callers must parse any numeric or boolean meaning themselves, and the class has no
 * methods.
 */
package com.zalvarex.module.advance.res;

public class SSQQueryBean {

    public String vioStatus;
    public String employeeId;
    public String color;


    public String id;
    public String userId;
    public String orderId;
    public String cancelOrderId;
    public String appChannel;
    public String status;
    public String remark;
    public String createTime;
    public String updateTime;
    public String payAmount;
    public String payChannel;
    public String ext;
    public String isRefund;
    public String tradeNo;
    public String biz;
    public String plateNumber;

    public String etcTypeId;

    public String userMobile;//用户手机号
}
