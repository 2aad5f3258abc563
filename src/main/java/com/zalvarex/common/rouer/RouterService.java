/*
 * Route paths in the Service group. ServiceManage.getServiceService fetches IServiceService
 * through SERVICE_SERVICE, whose full path is /Service/Service because the group and the final
 * segment share the name.
 */
package com.zalvarex.common.rouer;

/**
 * 账单问题跳转
 * 客服
 * 售后查询
 * 质保
 * 客服跳转
 */
public class RouterService {
    public static final String ACTIVITY_ETC_DETAILS = "/Service/ETCDetailsActivity";
    /**
     * 首个服务tab
     */
    public static final String SERVICE_SERVICE = "/Service/Service";
    /**
     * The final segment repeats the constant name rather than a class name, as
     * ACTIVITY_WORK_ORDER_LIST also does below.
     */
    public static final String SERVICE_FRAGMENT_BILLING_QUESTION = "/Service/SERVICE_FRAGMENT_BILLING_QUESTION";
    /**
     * Home and sub-home fragment routes; the SERVICE_FRAGMENT prefix marks the fragment routes in
     * this class.
     */
    public static final String SERVICE_FRAGMENT_HOME = "/Service/ServiceHomeFragment";
    public static final String SERVICE_FRAGMENT_HOME_SUB = "/Service/ServiceHomeSubFragment";
    /**
     * SERVICE_TRAFFIC_RECORD below ends in ACTIVITY_TRAFFIC_RECORD, while RouterAdvance's route of
     * that name ends in AdvTrafficRecordActivity.
     */
    public static final String ACTIVITY_CUSTOMER_SERVICE = "/Service/CustomerServiceActivity";
    public static final String ACTIVITY_ETC_WARRANTY = "/Service/WarrantyActivity";
    /**
     * 工单列表
     */
    public static final String ACTIVITY_WORK_ORDER_LIST = "/Service/ACTIVITY_WORK_ORDER_LIST";
    /**
     * 更换卡签列表
     */
    public static final String ACTIVITY_CHANGE_CARDTAG_LIST = "/Service/ChangeCardtagListActivity";
    /**
     * 发票列表
     */
    public static final String ACTIVITY_INVOICE_RECORD_LIST = "/Service/InvoiceRecordActivity";
    /**
     * 发票详情
     */
    public static final String ACTIVITY_INVOICE_RECORD_DETAILS = "/Service/InvoiceRecordDetailsActivity";
    /**
     * 交易记录
     */
    public static final String SERVICE_TRAFFIC_RECORD = "/Service/ACTIVITY_TRAFFIC_RECORD";
    /**
     * 取消注销
     */
    public static final String ACTIVITY_CANCEL_ETC_EXPLAIN = "/Service/CancelExplainActivity";
    /**
     * 售后单列表
     */
    public static final String ACTIVITY_AFTER_SALES_ORDER = "/Service/AfterSalesOrderActivity";
    /**
     * 提现
     */
    public static final String ACTIVITY_WITHDRAWAL = "/Service/WithdrawalActivity";
}
