/*
 * Carries one follow-up call record and builds its return-visit link by adding the record ID to
 * the stored URL as a query parameter.
 */
package com.zalvarex.module.advance.bean;

import android.net.Uri;
import android.text.TextUtils;

public class FollowUpRecord {
    public String id;
    public String recordId;//通话记录ID
    public String driveName;//司机姓名
    public String phoneNum;//司机电话
    public String orderId;//订单号
    public String plateNum;//车牌号
    public String packageTypeId;//类型ID
    public String etcTypeId;
    public String packageName;//套餐类型
    public String empId;//司机id
    public String empName;//客户经理
    public String empPhone;//客户经理电话
    public String empCompany;//公司
    public String returnVisitUrl;//回访地址
    public int returnVisitSkip;//1是跳转，0或其他不跳转

    /**
     * Returns null when returnVisitUrl is null or empty, or when parsing or building throws.
     * Otherwise the existing query is kept and recordId is appended, so a URL ending in ?a=1 with
     * recordId R1 ends in ?a=1&recordId=R1.
     */
    public String getReturnVisitUrl() {
        String url = returnVisitUrl;
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            Uri uri = Uri.parse(url);
            url = uri.buildUpon()
                    .appendQueryParameter("recordId", recordId)
                    .build().toString();
        } catch (Exception ex) {
            return null;
        }
        return url;
    }
}
