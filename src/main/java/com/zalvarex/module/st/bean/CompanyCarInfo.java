package com.zalvarex.module.st.bean;

/**
 * Holds one company vehicle order record. amount is a float, and createTime is a string rather
 * than the long that CardInfo uses.
 */
public class CompanyCarInfo {


    public String companyId;
    public String etcOrderId;
    public String strategyId;
    public String thirdUserId;
    public String statusDesc;
    public String companyName;
    public String plateNumber;
    public String etcNo;
    public float amount;
    public String strategyName;
    public String thirdOrderId;
    public String userOrderId;
    public String payRecordStatus;
    public String createTime;

}
