/*
 * Response holder carrying a list of CarEquityBean items.
 */
package com.zalvarex.app.res;

import com.zalvarex.app.bean.CarEquityBean;

import java.util.List;

public class QueryEquityListRes {

    public List<CarEquityBean> etcRightsVOS;
}
