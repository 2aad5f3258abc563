/*
 * Build-wide constants: the test flag, the API compatibility level, the package name and the
 * update file provider authority.
 */
package com.zalvarex.common.config;

/**
 * 许多项目都要用的参数，不经常改
 */
public class Config {

    /*
     是否调试
     */
    public final static boolean IS_TEST = false;

    /**
     * API兼容
     */
    public static final int API_VERSION = 113;

    /**
     * Also forms the prefix of the provider authority below.
     */
    public static final String APP_PACKAGE = "com.zalvarex.yixingetc";

    //升级服务，兼容fileprovider
    public static final String UPDATE_FILE_PRIVIDER_AUTHORITIES = Config.APP_PACKAGE + ".UpdateFilePrivider.provider";

}
