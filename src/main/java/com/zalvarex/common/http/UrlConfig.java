package com.zalvarex.common.http;

import android.net.Uri;

import com.base.library.util.SPUtils;
import com.zalvarex.common.config.BaseConfigUrl;

public class UrlConfig {

    /**
     * These match UrlModule ordinals (CarBus 0, CarValue 1, epaas 2) and are the values to send in
     * the URL_MODULE header.
     */
    public static final int CAR_BUT_ORDINAL = 0;
    public static final int CAR_VALUE_ORDINAL = 1;

    public static final int EPAAS_ORDINAL = 2;

    public static final String HEADER_NAME = "URL_MODULE";

    public static final String TEST_HOST = "203.0.113.10";

    public static final String CAR_BUS_TEST_V2_HOST = "test-api.example";


    public static final String PRO_RELEASE_HOST = "203.0.113.20";


    public static final String CAR_BUS_RELEASE_HOST = "api-bus.example";

    public static final String CAR_BUS_RELEASE_URL = "https://" + CAR_BUS_RELEASE_HOST + "/";

    public static final String CAR_VALUE_RELEASE_URL = "https://api-value.example/";


    public static final String getBaseIP() {
        return getBaseIP(UrlModule.CarBus);
    }

    /**
     * The stored host and type are read but unused. The result is always the release URL of
     * urlType.
     */
    public static final String getBaseIP(UrlModule urlType) {
        // 读取本地网络配置，当前固定使用正式环境
        SPUtils.instance().getString("SP_NET_HOST", null);
        SPUtils.instance().getInt("SP_NET_TYPE", 0);
        // A base URL ending in "/" in the system property yx.base.url replaces the release host;
        // each module keeps its release path (epaas: <base>epaas/).
        String base = System.getProperty("yx.base.url");
        return base != null ? base + Uri.parse(urlType.getRelease()).getPath().substring(1) : urlType.getRelease();
    }

    /**
     * Whether url is on one of the app's own web origins (scheme, host and port): a UrlModule's
     * server (getBaseIP, so yx.base.url too) or the app's H5 pages (BaseConfigUrl's VIP card page).
     * The web screens' JavaScript bridges give the user's token and id only to such a page.
     */
    public static boolean isAppUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        for (UrlModule module : UrlModule.values()) {
            if (isSameOrigin(page, Uri.parse(getBaseIP(module)))) {
                return true;
            }
        }
        return isSameOrigin(page, Uri.parse(BaseConfigUrl.getVipCardBuyUrl()));
    }

    private static boolean isSameOrigin(Uri page, Uri app) {
        return app.getHost() != null && app.getHost().equalsIgnoreCase(page.getHost())
                && app.getScheme().equalsIgnoreCase(page.getScheme()) && app.getPort() == page.getPort();
    }

    public static boolean isTest() {
        // Compares against the CarBus release host, "api-bus.example", so this returns false, as
        // does isProRelease.
        if (TEST_HOST.equals(Uri.parse(getBaseIP()).getHost())) {
            return true;
        }
        return false;
    }

    public static boolean isProRelease() {
        if (PRO_RELEASE_HOST.equals(Uri.parse(getBaseIP()).getHost())) {
            return true;
        }
        return false;
    }


    public static boolean isTestV2() {
        return false;
    }

    /**
     * Since isRelease() returns true, this returns "pro".
     */
    public static String getENV() {
        if (isRelease()) {
            return "pro";
        } else if (isProRelease()) {
            return "planPro";
        } else if (isTestV2()) {
            return "testV2";
        } else {
            return "test";
        }
    }


    public static boolean isRelease() {
        return true;
    }

}
