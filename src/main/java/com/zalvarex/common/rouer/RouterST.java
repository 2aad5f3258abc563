/*
 * ST group route paths; ServiceManage.getSTService fetches IStService through SERVICE_ST.
 */
package com.zalvarex.common.rouer;

public class RouterST {
    //账单列表
    public static final String ACTIVITY_MYETC = "/ST/AdvMyETCActivity";
    //充值记录
    public static final String ACTIVITY_RECHARGE_RECORD = "/ST/AdvanceRechargeRecordActivity";
    //航边界通
    public static final String ACTIVITY_RE_ACTIVATION = "/ST/UploadCarImageActivity";
    //交易记录
    public static final String ACTIVITY_TRAFFIC_RECORD = "/ST/AdvTrafficRecordActivity";
    //充电成功页面
    public static final String ACTIVITY_PAY_SUCCESS = "/ST/PaySucessActivity";
    //服务
    public static final String SERVICE_ST = "/ST/StService";
    //首页
    public static final String FRAGMENT_MAIN = "/ST/HomeFragment";
    /**
     * Second fragment route beside FRAGMENT_MAIN. Final segments such as AdvTrafficRecordActivity
     * repeat those in RouterAdvance, but the /ST prefix keeps the paths distinct.
     */
    public static final String FRAGMENT_SERVICE = "/ST/ServiceFragment";
}
