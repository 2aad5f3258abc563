package com.zalvarex.module.st.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * color is a String here but an int in OrderInfo.
 */
public class RechargeRecordInfo {

    /**
     * id : 1
     * amount : 付款总金额 (分)
     * payChannel : 支付方式
     * orderNo : 订单号
     * color : 车牌颜色(0蓝色 1黄色 2白色 3黑色)
     * etcNo : ETC卡号
     * orderStatus : (1:待支付 2：待写卡,需要插卡，现在还在插卡的阶段3：支付失败 4：待写卡 不需要插卡，已插卡，订单处理中
     * 5：写卡中(写卡是实时的) 6:充值成功)
     * termId : 终端号
     * channel : 渠道编号
     * plateNumber : 车牌号
     * createTime : 创建时间时间戳
     * paySuccessTime : 支付成功时间时间戳
     */

    public int id;
    public int amount;
    public int payChannel;
    public String orderNo;
    public String color;
    public String etcNo;
    public int orderStatus;
    public String termId;
    public String channel;
    public String plateNumber;
    public long createTime;
    public long paySuccessTime;

    /**
     * Same labels as OrderInfo.getStatusDesc, and also returns null for a status outside 1–6.
     */
    public String getOrderStatusText() {
        String statusDesc = "";
        Map<Integer, String> statusMap = new HashMap<>();
        if (PayTypeBean.isBankOffline(payChannel + "")) {
            statusMap.put(1, "待转账");
        } else {
            statusMap.put(1, "未支付");
        }
        statusMap.put(2, "待写卡");
        statusMap.put(3, "支付失败");
        statusMap.put(4, "待写卡");
        statusMap.put(5, "待写卡");
        statusMap.put(6, "充值成功");

        statusDesc = statusMap.get(orderStatus);
        return statusDesc;
    }
}
