package com.zalvarex.changxingetc.config;

import com.zalvarex.common.bean.VestConfig;

/**
 * 畅行ETC 马甲包配置：微信、友盟、项目渠道等只属于本包的参数
 */
public class Config {

    static VestConfig vestConfig;

    public static synchronized VestConfig getVestConfig() {
        if (vestConfig == null) {
            vestConfig = new VestConfig();
            vestConfig.customerChannelid = 1;
            vestConfig.umKey = "YOUR_UMENG_APP_KEY";
            // The advert positions ("YXTAPP_Open", "YXTAPP_home" ...) and the channel header start with it.
            vestConfig.projectCode = "YXTAPP";
            vestConfig.upgradeCode = 4;
            vestConfig.wxAppId = "YOUR_WX_APP_ID";
        }
        return vestConfig;
    }
}
