package com.zalvarex.app.bean;

import java.util.List;

/**
 * The rights of one plate, as listed by the equity page.
 */
public class CarEquityBean {
    public String etcPlateNumber;
    public List<EquityInfo> etcRightsRecords;
}
