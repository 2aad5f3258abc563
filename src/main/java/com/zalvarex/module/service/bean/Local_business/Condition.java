package com.zalvarex.module.service.bean.Local_business;

/**
 * One option of a filter group in InvoiceConditionView: the name shown, the value sent to the
 * query, and whether it is selected.
 */
public class Condition {
    private String name;
    private String value;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
