/*
 * Collects the preference key strings of the service module. Each constant's value equals its own
 * name, so the keys stay distinct as long as the names do.
 */
package com.zalvarex.module.service.config;

/**
 * service模块内的SP Key设计
 */
public class ConfigSP {
    public static final String SERVICE_SP_SERVICE_CONFIG = "SERVICE_SP_SERVICE_CONFIG";

    public static final String SERVICE_SP_INVOICE_TYPES = "SERVICE_SP_INVOICE_TYPES";


    public static final String SERVICE_SP_HOME_TAB_DISPLAY = "SERVICE_SP_HOME_TAB_DISPLAY";

    /**
     * 标签的key
     */
    public static final String SERVICE_CANCEL_OBU_CODE_TIME = "SERVICE_CANCEL_OBU_CODE_TIME";

    /**
     * 设置默认的卡
     */
    public static final String SERVICE_TRAFFIC_RECIRD_DEFAULT_CARD = "SERVICE_TRAFFIC_RECIRD_DEFAULT_CARD";

}
