/*
 * ButOut group routes; ServiceManage.getButOutService looks up SERVICE_BUT_OUT.
 */
package com.zalvarex.common.rouer;

public class RouterButOut {

    //服务
    public static final String SERVICE_BUT_OUT = "/ButOut/ButOutService";
    public static final String FRAGMENT_MAIN = "/ButOut/ButOutHomeFragment";
}
