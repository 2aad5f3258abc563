package com.zalvarex.app.bean;

/**
 * An open after-sales order on the after-service home page. afterSaleType picks the list it opens:
 * 1 cancellation, 2 re-activation, 7 tag change, 10 transfer.
 */
public class AfterSalesOrdersInfo {
    public int afterSaleType;
    public String afterSaleTypeDesc;
    public String plateNumber;
    public String subOrderStateDesc;
    public String createTime;
}
