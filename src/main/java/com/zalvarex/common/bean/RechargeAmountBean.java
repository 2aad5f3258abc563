/*
 * One recharge option on the recharge screen: an amount with its unit, and a type flag that
 * defaults to 0.
 */
package com.zalvarex.common.bean;

public class RechargeAmountBean {
    /**
     * 充值额度
     */
    public float amount;
    /**
     * 单位
     */
    public String unit;
    /**
     * 为了适应充值界面，0 非本地添加选项，1为本地添加选项
     */
    public int type = 0;

    /**
     * The int amount widens into the float field, so for example 50 becomes 50.0f.
     */
    public RechargeAmountBean(int amount, String unit) {
        this.amount = amount;
        this.unit = unit;
    }

    public RechargeAmountBean(int amount, String unit, int type) {
        this.amount = amount;
        this.unit = unit;
        this.type = type;
    }
}
