/*
 * Holds the one Vest route that ServiceManage.getVestService looks up.
 */
package com.zalvarex.common.rouer;

public class RouterVest {
    //服务
    public static final String SERVICE_VEST = "/Vest/VestService";
}
