/*
 * Route paths for the Bankcard group: card list, detail, add, bank choice, add result, cashier and
 * savings-card payment. Cashier is /Bankcard/Cashier, a route separate from
 * RouterAPP.ACTIVITY_CASHIER at /app/CashierActivity.
 */
package com.zalvarex.common.rouer;

public class RouterBankCard {
    /**
     * 我的银行卡列表
     */
    public static final String BankCardManage = "/Bankcard/BankCardManage";
    /**
     * 银行卡详情
     */
    public static final String BankCardDetail = "/Bankcard/BankCardDetail";
    /**
     * 添加银行卡
     */
    public static final String AddBankCard = "/Bankcard/AddBankCard";
    /**
     * 选择银行
     */
    public static final String BankTypes = "/Bankcard/BankTypes";
    /**
     * 添加银行卡结果
     */
    public static final String AddBankCardResult = "/Bankcard/AddBankCardResult";
    /**
     * 收银台
     */
    public static final String Cashier = "/Bankcard/Cashier";
    /**
     * 储蓄卡支付
     */
    public static final String BankCardPay = "/Bankcard/BankCardPay";
}
