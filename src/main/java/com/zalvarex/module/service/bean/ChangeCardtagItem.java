/*
 * Display record for one replacement list row: type name, card number, plate, color and status
 * text.
 */
package com.zalvarex.module.service.bean;

public class ChangeCardtagItem {
    public String etcTypeName;
    public String etcNo;
    public String plateNumber;
    public String color;
    public String statusDesc;
}
