/*
 * Response holder pairing a total count with a list of car-wash store beans.
 */
package com.zalvarex.carlife.res;

import com.zalvarex.carlife.bean.OrangeCowStoreBean;

import java.util.ArrayList;

public class OrangeCowStoreListRes {
    public int totalCount;
    public ArrayList<OrangeCowStoreBean> carWashStoreList;
}
