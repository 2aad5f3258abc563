package com.zalvarex.module.advance.bean;

/**
 * The codes described below arrive as strings and are compared as text. Only nowStatus is an int,
 * and it is 0 when absent.
 */
public class OrderExamineForGZ {

    //用户姓名
    public String userName;
    //用户证件类型
    public String userIdType;
    //用户证件号码
    public String userIdNum;
    //失败原因
    public String failReason;
    //订单提示
    public String orderMessage;
    //订单号
    public String orderNo;
    //订单进度状态:0订单提交 1审核中 2审核成功 3开卡中4开卡成功
    public String progressStatus;
    //开卡状态=0开卡中 1成功 2失败
    public String openCardStatus;
    //开obu状态=0开卡中 1成功 2失败
    public String openObuStatus;
    //配送状态待配送-1  进行中一配送中-2 已配送-3
    public String deliveryStatus;
    //车辆号牌
    public String vehiclePlate;
    //车辆牌照底色
    public String vehiclePlateColor;
    //服务返回码
    public String respCode;
    //服务返回信息
    public String respMessage;
    //finish_status
    public int nowStatus;


}
