/*
 * Pairs a ConditionType, which supplies the tab label and the query key, with the options listed
 * under that tab.
 */
package com.zalvarex.module.service.bean.Local_business;

import java.util.List;

/**
 * A filter tab of InvoiceConditionView (cost type or plate number) with its options.
 */
public class ConditionGroup {
    private ConditionType type;
    private List<Condition> conditions;
    /**
     * Marks the tab itself as selected, separately from the select flag each Condition keeps for
     * its own option.
     */
    private boolean select;

    public ConditionType getType() {
        return type;
    }

    public void setType(ConditionType type) {
        this.type = type;
    }

    public List<Condition> getConditions() {
        return conditions;
    }

    public void setConditions(List<Condition> conditions) {
        this.conditions = conditions;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
