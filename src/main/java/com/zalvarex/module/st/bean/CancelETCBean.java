package com.zalvarex.module.st.bean;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one cancellation record and turns its codes into display text. getOrderTypeName prefers
 * etcTypeId over cardType. getStatusText and getStatusBtnText both switch on status.
 */
public class CancelETCBean {

    public String id;
    public String mobileNumber;
    public String bankNo;
    public String bankName;
    public String cardType;
    public String name;
    public String plateNumber;
    public String cancellationId;
    public String colorCode;
    public String obuNo;
    public String cardBalance;
    public String etcNo;
    public String etcTypeId;
    public String etcOrderId;
    public int status;
    /**
     * Defaults to -1, so a record with no value supplied can be told apart from a refund of 0.
     */
    public int refundAmount = -1;

    public CancelETCBean() {
    }

    public String getOrderTypeName() {
        // etcTypeId wins whenever it is non-null, even if cardType is also set. An empty etcTypeId
        // gives "" with no fallback to cardType.
        if (etcTypeId!=null){
            return orderTypeName(etcTypeId);
        }else if (cardType!=null){
            return orderTypeName(cardType);
        }else {
            return "";
        }
    }

    /**
     * Builds a fresh three-entry map on every call. Codes "1" to "3" return their label, null or
     * empty returns "", and any other code, such as "4", returns null from Map.get.
     */
    public static String orderTypeName(String orderType) {
        Map<String, String> etcMap = new HashMap<>();
        etcMap.put("1", "记账卡");
        etcMap.put("2", "苏通卡");
        etcMap.put("3", "苏通运政卡");
        if (TextUtils.isEmpty(orderType)) {
            return "";
        } else {
            return etcMap.get(orderType);
        }
    }
    /**
     * <p>订单状态说明 status: 0申请注销、1待支付、2待审核、3注销成功、4审核失败、5已取消，6余额已退款</p>
     */
    public String getStatusText() {
        // Codes 0 through 6 each have a label; any other value falls through to null.
        switch (status) {
            case 0:
                return "申请注销";
            case 1:
                return "待支付";
            case 2:
                return "待审核";
            case 3:
                return "注销成功";
            case 4:
                return "审核失败";
            case 5:
                return "已取消";
            case 6:
                return "余额已退款";
        }
        return null;
    }
    public  String getStatusBtnText(){
        switch (status) {
            // Codes 0 and 1 share the button text of status 0. Codes 2 to 6 match getStatusText,
            // and anything else gives null.
            case 0:
            case 1:
                return "申请注销";
            case 2:
                return "待审核";
            case 3:
                return "注销成功";
            case 4:
                return "审核失败";
            case 5:
                return "已取消";
            case 6:
                return "余额已退款";
        }
        return null;
    }
}
