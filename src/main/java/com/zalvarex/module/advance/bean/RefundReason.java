package com.zalvarex.module.advance.bean;

/**
 * One row of the refund-reason picker: the reason text, the free text typed for "其他", and
 * whether the row is the current pick.
 */
public class RefundReason {
    private String reason;
    private String otherDetail;
    private boolean select;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getOtherDetail() {
        return otherDetail;
    }

    public void setOtherDetail(String otherDetail) {
        this.otherDetail = otherDetail;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
