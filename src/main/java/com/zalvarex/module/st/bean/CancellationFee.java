package com.zalvarex.module.st.bean;

/**
 * Holds a cancellation fee as an int together with its id and strategy id.
 */
public class CancellationFee {
    public String id;
    public int cancelFee;
    public String strategyId;

    public CancellationFee() {
    }
}
