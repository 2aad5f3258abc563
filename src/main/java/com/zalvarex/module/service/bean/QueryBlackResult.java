package com.zalvarex.module.service.bean;

/**
 * Why an ETC card is blacklisted, and which action clears it: type 1 removal, 2 repayment,
 * 3 customer service, 5 signing withholding plus customer service.
 */
public class QueryBlackResult {
    public String tips;
    public int type;
}
