/*
 * Holds the result queryPayStatus returns for a prepay id: actual amount, business id, pay method,
 * pay order id and an int status code. It has plain getters and setters and a toString for
 * logging.
 */
package com.zalvarex.bankcard.bean;

public class PayOrderStatusRes {
    /**
     * actAmount is a string, so a caller must parse it before doing arithmetic; an unset value
     * stays null.
     */
    private String actAmount;
    private String bizId;
    private String payMethod;
    private String payOrderId;
    /**
     * status defaults to 0 when never set; no named constants for it are defined here.
     */
    private int status;

    public String getActAmount() {
        return actAmount;
    }

    public void setActAmount(String actAmount) {
        this.actAmount = actAmount;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "PayOrderStatusRes{" +
                "actAmount='" + actAmount + '\'' +
                ", bizId='" + bizId + '\'' +
                ", payMethod='" + payMethod + '\'' +
                ", payOrderId='" + payOrderId + '\'' +
                ", status=" + status +
                '}';
    }
}
