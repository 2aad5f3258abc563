package com.zalvarex.module.st.bean;

/**
 * Holds the ids returned for a cancellation record and the WxPayRsp that comes with it.
 */
public class CancellationRecordRes {

    public String etcCancellationId;
    public String payRecordId;
    public WxPayRsp wxPayRsp;

    public CancellationRecordRes() {
    }
}
