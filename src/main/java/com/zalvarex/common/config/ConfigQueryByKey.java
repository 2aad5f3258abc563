package com.zalvarex.common.config;

/**
 * 需要到服务器查询的配置项目
 */
public class ConfigQueryByKey {
    /**
     * APP用户标识
     */
    public static final String APP_LOG_USER_ID = "app_log_user_id";

    /**
     * 一行通的客服信息
     */
    public static final String APP_CUSTOMER_SERVICE_CONFIG = "customer_service";

}
