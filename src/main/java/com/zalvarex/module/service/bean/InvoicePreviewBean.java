/*
 * Holds two string arrays, invoicePic and travelPic, without logic.
 */
package com.zalvarex.module.service.bean;

public class InvoicePreviewBean {
    public String[] invoicePic;
    public String[] travelPic;
}
