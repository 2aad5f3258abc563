package com.zalvarex.module.advance.bean.request;

/**
 * Body of a wallet repayment order: model 1 is a plain top-up of rechargeAmount, model 2 a repayment
 * that also carries the fees. Amounts in fen.
 */
public class BuildOrderRequest {
    public int model;
    public int rechargeAmount;
    public int repayServiceFee;
    public int periodicFee;
    public int vipFee;
}
