/*
 * Holds the service-fee quote for one payment channel, with amounts as ints in fen plus rate
 * strings for display. No method here ties totalFee to amount and rateFee.
 */
package com.zalvarex.module.advance.bean;

public class PayService {

    /**
     * 服务费所需支付的金额（单位：分）
     */
    public int totalFee;
    /**
     * 服务费金额（单位：分）
     */
    public int amount;
    /**
     * 服务费附加金额（单位：分）
     */
    public int rateFee;
    /**
     * 支付渠道
     * 1微信，2支付宝，3农行网银转账，4农行，5交行网银转账
     */
    public int payChannel;
    /**
     * 服务费费率(示例：农行0.5%  附加0.25元)
     */
    public String rate;
    /**
     * 支付宝渠道特殊费率(示例：微信支付宝为分期业务，手续费1.1%)
     */
    public String specialRate;
}
