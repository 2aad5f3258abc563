/*
 * Response body of queryUserRefundOrderPage: one page of refund orders plus a total amount kept as
 * text.
 */
package com.zalvarex.module.butout.res;

import com.zalvarex.module.butout.bean.RefundOrderInfo;

import java.util.List;

public class RefundOrderPageRes {
    public List<RefundOrderInfo> respList;
    public String totalAmount;
}
