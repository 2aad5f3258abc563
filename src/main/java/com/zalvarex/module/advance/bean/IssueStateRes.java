/*
 * Groups an OBU order ID, a boolean flag and a string-to-string map.
 */
package com.zalvarex.module.advance.bean;

import java.util.Map;

public class IssueStateRes {
    public String obuOrderId;
    public boolean obuOrderFlag;
    public Map<String, String> jsonObject;
}
