/*
 * Route paths in the Advance group for activation, card-tag replacement, transfer, withholding and
 * record screens. ServiceManage.getAdvService looks up SERVICE_ADV. Some final segments, such as
 * AdvMyETCActivity, also appear in RouterST, but the group segment keeps each full path unique.
 */
package com.zalvarex.common.rouer;

public class RouterAdvance {
    //ETC绑定列表
    public static final String ACTIVITY_PREORDER = "/Advance/ACTIVITY_MY_PREORDER";
    //账户明细
    public static final String ACTIVITY_ACCOUNT_DETAILS_LIST = "/Advance/ACTIVITY_ACCOUNT_DETAILS_LIST";
    //激活流程
    public static final String ACTIVITY_ACTIVATION_PROCESS = "/Advance/ACTIVITY_ACTIVATION_PROCESS";
    //ETC订单
    public static final String ACTIVITY_ETC_ORDER = "/Advance/AdvETCOrderActivity";
    //交易记录
    public static final String ACTIVITY_TRAFFIC_RECORD = "/Advance/AdvTrafficRecordActivity";
    //激活
    public static final String ACTIVITY_ACTIVATION_IMAGE = "/Advance/ACTIVITY_ACTIVATION_IMAGE";
    public static final String ACTIVITY_ACTIVATION_SMS = "/Advance/ACTIVITY_ACTIVATION_SMS";
    //更换卡标签号
    public static final String ACTIVITY_GZ_RE_ACTIVATION = "/Advance/ACTIVITY_GZ_RE_ACTIVATION";
    /**
     * The three re-activation routes differ only in the prefix of their final segment: GZ, HBJT
     * and HB.
     */
    public static final String ACTIVITY_HBJT_RE_ACTIVATION = "/Advance/ACTIVITY_HBJT_RE_ACTIVATION";
    public static final String ACTIVITY_HB_RE_ACTIVATION = "/Advance/ACTIVITY_HB_RE_ACTIVATION";
    //转存列表
    public static final String ACTIVITY_MYETC = "/Advance/AdvMyETCActivity";
    public static final String ACTIVITY_FOLLOW_UP_LIST = "/Advance/ACTIVITY_FOLLOW_UP_LIST";
    public static final String ACTIVITY_DEDUCTION_METHOD = "/Advance/DeductionMethodActivity";
    /**
     * These list and record routes share the TRANSFER_ETC prefix with
     * ACTIVITY_TRANSFER_ETC_EXAMINE below.
     */
    public static final String ACTIVITY_TRANSFER_ETC_LIST = "/Advance/ACTIVITY_TRANSFER_ETC_LIST";
    public static final String ACTIVITY_TRANSFER_ETC_RECORD_LIST = "/Advance/ACTIVITY_TRANSFER_ETC_RECORD_LIST";
    //转存审核
    public static final String ACTIVITY_TRANSFER_ETC_EXAMINE = "/Advance/ACTIVITY_TRANSFER_ETC_EXAMINE";
    //充值记录
    public static final String ACTIVITY_RECHARGE_RECORD = "/Advance/AdvanceRechargeRecordActivity";
    /**
     * Both withholding routes use the constant name itself as the final segment, as many routes in
     * this group do.
     */
    public static final String ACTIVITY_WITHHOLDING_SIGN = "/Advance/ACTIVITY_WITHHOLDING_SIGN";
    public static final String ACTIVITY_WITHHOLDING_THIRD_UNBIND = "/Advance/ACTIVITY_WITHHOLDING_THIRD_UNBIND";
    //服务
    public static final String SERVICE_ADV = "/Advance/AdvService";
    /**
     * RouterButOut and RouterST also declare a FRAGMENT_MAIN with their own paths, so references
     * must name the class.
     */
    public static final String FRAGMENT_MAIN = "/Advance/DebitHomeFragment";
}
