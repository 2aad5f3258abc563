/*
 * Holds one order row of a team recharge listing and turns its numeric status and channel codes
 * into display text and a color. The channel short name comes from PayTypeBean's fixed list. There
 * are two forms of status text: one groups every paid state as paid, and the other separates the
 * card-writing states from a finished recharge.
 */
package com.zalvarex.module.st.bean;

import android.graphics.Color;

public class TeamRechargeOrderItem {

    /**
     * color : 0
     * id : 0
     * etcNo : string
     * termId : string
     * createTime : 0
     * paySuccessTime :
     * amount : 0
     * payChannel : 1
     * payChannelDesc :
     * companyId : 62
     * payMethod :
     * name :
     * depositSuccessTime :
     * companyOrderNo :
     * orderNo : 202102071536326359
     * rateFee : 0
     * colorDesc :
     * cardName :
     * orderStatusDesc :
     * orderStatus : 1
     * plateNumber :
     */

    public int color;
    /**
     * Unlike the other fields, id has package access, so code outside this package can't read it.
     */
    String id;
    public String etcNo;
    public String termId;
    public String createTime;
    public int amount;
    public int payChannel;
    public String companyId;
    public String payMethod;
    public String name;
    public String depositSuccessTime;
    public String companyOrderNo;
    public String orderNo;
    public int rateFee;
    public String colorDesc;
    public String cardName;
    public String orderStatusDesc;
    public int orderStatus;
    public String plateNumber;

    /**
     * Uses the short name, so channel 2, whose entry has no short name, yields an empty string
     * just as an unknown code does.
     */
    public String getPayChannelDesc() {
        PayTypeBean bean = PayTypeBean.getPayType(payChannel);
        if (bean == null) {
            return "";
        }
        return bean.abbPayName == null ? "" : bean.abbPayName;
    }

    /**
     * Codes 2, 4, 5 and 6 all read as paid; a code outside 1 to 6 leaves the empty string.
     */
    public String getStatusDesc() {
        String status = "";
        switch (orderStatus) {
            case 1:
                status = "待支付";
                break;
            case 2:
            case 4:
            case 5:
            case 6:
                status = "支付成功";
                break;
            case 3:
                status = "支付失败";
                break;
        }
        return status;
    }

    /**
     * Splits the paid states: 2, 4 and 5 read as awaiting card write, 6 as recharged, and unknown
     * codes give an empty string.
     */
    public String getItemStatusDesc() {
        String status = "";
        switch (orderStatus) {
            case 1:
                status = "待支付";
                break;

            case 2:
            case 4:
            case 5:
                status = "待写卡";
                break;
            case 3:
                status = "支付失败";
                break;
            case 6:
                status = "充值成功";
                break;
        }
        return status;
    }

    /**
     * Only codes 1 and 2 get their own colors; 4, 5, 6 and any unknown code share the color of
     * failure code 3.
     */
    public int getStatusColor() {
        int color;
        switch (orderStatus) {
            case 1:
                color = Color.parseColor("#FBAD14");
                break;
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
