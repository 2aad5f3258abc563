/*
 * Top of the filter model: a list of ConditionGroup tabs, each holding its own Condition options.
 */
package com.zalvarex.module.service.bean.Local_business;

import java.util.List;

/**
 * All filter groups shown by InvoiceConditionView.
 */
public class ConditionData {
    private List<ConditionGroup> groups;

    public List<ConditionGroup> getGroups() {
        return groups;
    }

    public void setGroups(List<ConditionGroup> groups) {
        this.groups = groups;
    }
}
