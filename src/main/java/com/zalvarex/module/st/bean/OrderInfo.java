package com.zalvarex.module.st.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * Order record as received. amount is a String here, while other order beans use int. The status
 * codes are the 1–6 values listed above.
 */
public class OrderInfo {

    /**
     * id : 1
     * payNo : 付款单号
     * orderNo : 订单号
     * rateFee : 费率
     * amount : 付款总金额 (分)
     * payService : 付款的业务（0平安充值 1线下写卡（旧OBU充值） 2线下写卡(新OBU充值) 4线下写卡（新用户绑定OBU并充值）5线下写卡（重新绑定OBU））
     * payChannel : 支付方式 1：微信 2：支付宝 3：农业银行(网银转账) 4：农业银行 5：交通银行(网银转账)
     * thirdPayId : 第三方支付id
     * cardName : ETC卡名称
     * color : 车牌颜色(0蓝色 1黄色 2白色 3黑色)
     * colorDesc : 车牌颜色
     * etcNo : ETC卡号
     * orderStatus : (1:待支付 2：待写卡,需要插卡，现在还在插卡的阶段3：支付失败 4：待写卡 不需要插卡，已插卡，订单处理中
     * 5：写卡中(写卡是实时的) 6:充值成功)
     * termId : 终端号
     * createTime : 创建时间
     * paySuccessTime : 支付成功时间
     * depositSuccessTime : 写卡成功时间
     * plateNumber : 车牌号
     */

    public int id;
    public String payNo;
    public String orderNo;
    public String rateFee;
    public String amount;
    public int payService;
    public int payChannel;
    public String thirdPayId;
    public String cardName;
    public int color;
    public long createTime;
    public String colorDesc;
    public String etcNo;
    public int orderStatus;
    public String termId;
    public long paySuccessTime;
    public long depositSuccessTime;
    public String plateNumber;
    public String channel;

    /**
     * Returns null for any orderStatus outside 1–6, because Map.get finds no entry. The map is
     * rebuilt on every call.
     */
    public String getStatusDesc() {
        String statusDesc = "";
        Map<Integer, String> statusMap = new HashMap<>();
        // The int is turned into text because isBankOffline takes a String. Channels 3 and 5 are
        // bank transfers, so status 1 reads as awaiting transfer instead of unpaid.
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
