package com.zalvarex.carlife.config;

/**
 * 车生活用到的SharedPreferences缓存
 */
public class ConfigSP {

    //==============首页用到的=====================================

    /**
     * 本地缓存--> 首页菜单数据
     */
    public static final String SP_CARLIFE_HOME_MENU = "SP_CARLIFE_HOME_MENU";

    /**
     * 本地缓存--> Tab配置
     */
    public static final String SP_CARLIFE_HOME_TAB_CONFIG = "SP_CARLIFE_HOME_TAB_CONFIG";
}
