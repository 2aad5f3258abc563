/*
 * Pairs a fee name with its integer cost type code.
 */
package com.zalvarex.module.service.bean;

//开票类型
public class InvoiceTypeBean {
    public String feeName;
    public int costType;
}
