/*
 * Repayment breakdown held as public fields. The amounts mix int and String types, so each kind is
 * formatted differently.
 */
package com.zalvarex.module.advance.bean;

public class RepaymentDetailsInfo {

    public String totalAmount;
    public int repayServiceFee;
    public String overdueServiceFee;
    public String lockingGold;
    public String transFee;
    public String repayFeeTips;
    public int totalAmountF;
    public int periodicFee;
    public int vipFee;
}
