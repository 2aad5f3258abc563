/*
 * Plain data holder for one order review entry; it has no behaviour.
 */
package com.zalvarex.module.advance.bean;

public class AfterOrderExamineForGZ {

    public String orderNo;//: 订单号
    public String obuId;//: OBUID
    public String createTime;//: 创建时间
    public String cardId;
    public int orderStatus; //:订单状态
    public String statusDesc;
}
