/*
 * Data holder for cancellation settings: two boolean flags (wx, wallet) with their descriptions,
 * order and package ids, prompt text, a service fee and freezeTime.
 */
package com.zalvarex.module.service.bean;

public class CancelConfigBean {

    public boolean wx;
    public boolean wallet;
    public String wxDesc;
    public String walletDesc;
    public String walleNo;
    /**
     * 注销时间
     */
    public String cancelCycleDesc;
    /**
     * 订单号
     */
    public String etcOrderId;
    /**
     * 大礼包id
     */
    public int packageTypeId;
    /**
     * 注销提示
     */
    public String promptInfo;
    /**
     * 服务费
     */
    public int servicefee;
    public int freezeTime;
}
