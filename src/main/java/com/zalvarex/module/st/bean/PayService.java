/*
 * Holds one payment channel's fee quote, with the amount, fee and total as ints and the rate and
 * special rate as text.
 */
package com.zalvarex.module.st.bean;

public class PayService {

    /**
     * payChannel : 1
     * rate : 0.6%
     * amount : 10000
     * rateFee : 60
     * totalFee : 9940
     */

    public int payChannel;
    public String rate;
    public String specialRate;
    public int amount;
    public int rateFee;
    public int totalFee;
}
