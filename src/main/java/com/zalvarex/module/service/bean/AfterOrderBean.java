/*
 * Holds one after-sale order and turns its numeric state and type codes into display text.
 */
package com.zalvarex.module.service.bean;

import android.text.TextUtils;

public class AfterOrderBean {
    public String orderNo;
    public String createTime; //申请时间
    public String amountStr; //金额
    public String amount; //金额
    public String etcTypeId;//卡类型
    public String plateNumber;//车牌号
    public String color;//车牌颜色
    public int subOrderState;//	子订单状态
    public String subOrderStateDesc;//	状态描述
    public int afterSaleType;
    public int logoutSource;//订单来源
    public int oldCar;
    public String handleTime;//	处理时间

    public String subOrderId;
    public String userId;
    public String hint;//	提示语
    public String remarks;//	备注信息
    public String payTime;//	支付时间
    public String submitTime;//	提交时间
    public String updateTime;//	更新时间


    /**
     * Non-empty server text always wins. Otherwise states 1 to 11 map to fixed labels, and any
     * other state, including 0, gives an empty string. For example, an empty subOrderStateDesc
     * with subOrderState 12 returns "".
     */
    public String getStatusDesc(){
        if(TextUtils.isEmpty(subOrderStateDesc)){
            switch (subOrderState){
                case 1 : return "待支付";
                case 2 : return "待审核";
                case 3 : return "审核成功";
                case 4 : return "审核失败";
                case 5 : return "注销中";
                case 6 : return "已注销";
                case 7 : return "待退款";
                case 8 : return "已退款";
                case 9 : return "注销失败";
                case 10 : return "支付成功待系统确认";
                case 11 : return "已取消";
            }
            return "";
        }else{
            return subOrderStateDesc;
        }
    }

    /**
     * Maps after-sale types 1 to 4 to fixed labels, and any other value gives an empty string.
     * Unlike the status text, there is no server-text override.
     */
    public String getTypeDesc(){
        switch (afterSaleType){
            case 1:return "ETC注销";
            case 2:return  "OBU更换(质保内)";
            case 3:return  "OBU更换(质保外)";
            case 4:return  "账单异常";
            default:
                return "";

        }
    }
}
