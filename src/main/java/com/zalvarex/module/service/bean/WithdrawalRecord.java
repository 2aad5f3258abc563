/*
 * Holds one withdrawal application row and maps its refundStatus to a display color.
 */
package com.zalvarex.module.service.bean;

import android.graphics.Color;

public class WithdrawalRecord {

    public String applyAmountStr;
    public String bankMobile;
    public String bankName;
    public String bankNo;
    public String bankUserName;
    public String createTime;
    public String idNo;
    public String name;
    public String orderNo;
    public String reason;
    public int refundStatus;
    public String refundStatusDesc;
    public String walletNo;

    /**
     * Status 0, status 1 and any value not listed fall through to the same first color, while 2
     * and 3 each get their own; for example refundStatus 7 yields the same color as 0.
     */
    public int getStatusDescColor(){
        switch (refundStatus) {
            default:
            case 0:

            case 1:
                return Color.parseColor("#FF1B90FF");
            case 2:
                return Color.parseColor("#FF14C626");
            case 3:
                return Color.parseColor("#FFFC722A");
        }
    }
}
