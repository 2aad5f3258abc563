/*
 * Holds one result of a team recharge order query: a total count, a summed amount, a channel
 * description, a fee and the list of order rows, each a TeamRechargeOrderItem.
 */
package com.zalvarex.module.st.bean;

import java.util.List;

public class TeamRechargeOrderDetails {

    /**
     * total : 1
     * depositOrderRespList : [{"color":0,"id":0,"etcNo":"string","termId":"string","createTime":0,"paySuccessTime":"","amount":0,"payChannel":1,"payChannelDesc":"","companyId":"62","payMethod":"","name":"","depositSuccessTime":"","companyOrderNo":"","orderNo":"202102071536326359","rateFee":0,"colorDesc":"","cardName":"","orderStatusDesc":"","orderStatus":1,"plateNumber":""}]
     * totalAmount : 0
     * payChannelDesc : 微信
     * rateFee : 0
     */

    public int total;
    public int totalAmount;
    public String payChannelDesc;
    public int rateFee;
    public List<TeamRechargeOrderItem> depositOrderRespList;

}
