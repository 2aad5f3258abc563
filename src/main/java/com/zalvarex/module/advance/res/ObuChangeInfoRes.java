/*
 * Plain data holder grouping a string map, a ChangeCardtagBean, and an OBU order flag and id.
 */
package com.zalvarex.module.advance.res;

import com.zalvarex.module.advance.bean.ChangeCardtagBean;

import java.util.Map;

public class ObuChangeInfoRes {
    public Map<String,String> jsonObject;
    public ChangeCardtagBean etcObuChange;
    public boolean obuOrderFlag;
    public String obuOrderId;

}
