/*
 * Wallet summary held as public fields. The balances and sums are ints, while the five commented
 * amounts at the end are strings and need parsing before any arithmetic.
 */
package com.zalvarex.module.advance.bean;

public class WalletInfo  {
    public String id;
    public String walletNo;
    public int balance;
    public int leastBalance;
    public String mobile;
    public String idNo;
    public int openType;
    public String name;
    public int sumAmount;
    public int sumRateFee;
    public int sumConsume;

    public String totalAccount;                 //此账户的余额（包括可使用的，冻结的）

    public String leftTargetAmount;             // 剩余返现金额

    public String deductibleTransAmount;        // 剩余可抵用的余额

    public String availableAmountStr;           // 可提现金额

    public String frozenAmountStr;              // 冻结金额

}
