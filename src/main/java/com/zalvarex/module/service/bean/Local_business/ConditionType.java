package com.zalvarex.module.service.bean.Local_business;

/**
 * Kinds of invoice filter: the tab label and the query parameter the selected values go to.
 */
public enum ConditionType {
    CostType("费用类型", "costType"),
    PlateNumber("车牌号", "plateNumber");

    private final String name;
    private final String paramKey;

    ConditionType(String name, String paramKey) {
        this.name = name;
        this.paramKey = paramKey;
    }

    public String getName() {
        return name;
    }

    public String getParamKey() {
        return paramKey;
    }
}
