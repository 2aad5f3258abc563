package com.zalvarex.module.st.bean;

import android.text.TextUtils;

public class TrafficRecordInfo {

    /**
     * id : 1
     * channel : 渠道(OFFLINE-线下,ACTIVE-激活端,ONLINE-在线请求)
     * enStationName : 进口站ID
     * exStationName : 出口站id
     * plateNumber : 车牌号码
     * color : 车牌颜色(0蓝色 1黄色 2白色 3黑色 9车牌未知)
     * etcNo : ETC卡号
     * obuId : ETC编号
     * enTime : 设备运行时间
     * exTime : 设备运行时间
     * transFee : 核算费用
     * discountFee : 优惠金额
     * tradeNo : ETC标识
     * createTime : 创建时间
     * updateTime : 更新时间
     */

    public int id;
    public String channel;
    public String enStationName;
    public String exStationName;
    public String plateNumber;
    public int color;
    public String etcNo;
    public String obuId;
    public long enTime;
    public long exTime;
    public String transFeeAmount; //原费用
    public String discountFee; //优惠金额
    public String transFee; //现费用
    public String copeWithFeeStr; //应付费用
    public String tradeNo;
    public long createTime;
    public long updateTime;

    /**
     * Null, empty or exactly "0" means no discount. The check is textual, so only the literal "0"
     * counts as zero.
     */
    public boolean isDiscount() {
        return !TextUtils.isEmpty(discountFee) && !"0".equals(discountFee);
    }
}
