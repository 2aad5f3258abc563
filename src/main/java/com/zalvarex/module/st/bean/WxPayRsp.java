package com.zalvarex.module.st.bean;

/**
 * Every field, timeStamp included, is kept as a String.
 */
public class WxPayRsp {

    /**
     * nonceStr : string
     * payNo : string
     * paySign : string
     * prePackage : string
     * signType : string
     * timeStamp : string
     */

    public String nonceStr;
    public String payNo;
    public String paySign;
    public String prePackage;
    public String signType;
    public String timeStamp;
}
