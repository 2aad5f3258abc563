/*
 * Data holder for one cancellation request, from personal and bank details to document photo URLs
 * and status. Only the plate color fields carry logic.
 */
package com.zalvarex.module.service.bean;

import android.text.TextUtils;

public class CancellationRecordBean {
    public String id;
    public String strategyId;
    public String subOrderId;//	子订单编号
    public String etcOrderId;//	订单编号
    public String name;//	姓名
    public String mobileNumber;//	手机号
    public String refundReason;//	退款原因
    public String refundAmount;//	退款金额
    public String cardBalance;//	卡余额
    public String idUrlUp;//	身份证正面
    public String idUrlDown;//	身份证反面
    public String plateUrlUp;//	行驶证正面
    public String plateUrlDown;//	行驶证反面
    public String type;//	用户类型
    public String etcTypeId;//	卡类型
    public String bankNo;//	银行卡号
    public String bankName;//	银行类型
    public String verifyCode;
    public String versionNo;
    public int status;//	状态
    public String statusDesc;//	状态描述
    public String remarks;//	备注
    public String plateNumber;//	车牌号
    private String plateColor;//	车牌颜色
    private String colorCode;
    public String cpuUrlUp; //ETC卡CP卡正面
    public String cpuUrlDown; //ETC卡CP卡反面
    public String handHeldPicUrl; //本人手持身份证照片
    public String handHeldPic;//本人手持身份证照片
    public String packageTypeId;
    public String cancelCycleDesc;//注销周期


    /**
     * Writes both private color fields, so a later read of either one gives the same value.
     */
    public void setColorCode(String colorCode) {
        this.plateColor = colorCode;
        this.colorCode = colorCode;
    }

    /**
     * Prefers colorCode and falls back to plateColor when colorCode is null or empty. For example,
     * if only plateColor holds "1", this returns "1".
     */
    public String getColorCode() {
        return TextUtils.isEmpty(colorCode) ? plateColor : colorCode;
    }


}
