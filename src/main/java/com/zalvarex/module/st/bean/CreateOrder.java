package com.zalvarex.module.st.bean;

/**
 * Holds the order number and pre-order id returned when an order is created, behind plain getters
 * and setters.
 */
public class CreateOrder {

    private String orderNo;
    private String preOrderId;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPreOrderId() {
        return preOrderId;
    }

    public void setPreOrderId(String preOrderId) {
        this.preOrderId = preOrderId;
    }

    /**
     * orderNo is printed in quotes and preOrderId without them.
     */
    @Override
    public String toString() {
        return "CreateOrder{" +
                "orderNo='" + orderNo + '\'' +
                ", preOrderId=" + preOrderId +
                '}';
    }
}
