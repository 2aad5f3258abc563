/*
 * Groups an etcObuChange record, a string-to-string map, and an order flag with its ID.
 */
package com.zalvarex.module.service.bean;

import java.util.Map;

public class ZSObuChangeIssue {
    public ChangeCardtagBean etcObuChange;
    public Map<String, String> jsonObject;
    public boolean obuOrderFlag;
    public String obuOrderId;
}
