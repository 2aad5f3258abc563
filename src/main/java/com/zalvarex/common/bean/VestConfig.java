/*
 * Per-build channel settings: customer channel id, analytics key, project code, upgrade code and
 * WeChat app id.
 */
package com.zalvarex.common.bean;

public class VestConfig {

    /**
     * 客户id
     */
    public int customerChannelid;

    /**
     * 友盟key
     */
    public String umKey;

    /**
     * 项目code
     */
    public String projectCode;

    /**
     * 升级码
     */
    public int upgradeCode;

    /**
     * 微信APPID
     */
    public String wxAppId;
}
