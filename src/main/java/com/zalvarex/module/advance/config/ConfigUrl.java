/*
 * Holds the web page addresses the module opens as H5 pages, as string constants. Several carry %s
 * placeholders for String.format, filled in order: a wallet number, token and environment for the
 * warning page, and environment, package name and record id for the follow-up page. Two of the
 * addresses have a paired test-environment variant.
 */
package com.zalvarex.module.advance.config;

public class ConfigUrl {


    /**
     * ZS入网申请感叹号提示页
     */
    public static final String WARNING_EXPLAIN = "https://oss.app.example/app/riskPolicyV5/index.html?walletNo=%s&token=%s&env=%s";


    /**
     * Test-environment counterpart of WARNING_EXPLAIN with the same three placeholders in the same
     * order, so both can be formatted with one argument list.
     */
    public static final String WARNING_EXPLAIN_TEST = "http://203.0.113.10:9808?walletNo=%s&token=%s&env=%s";


    /**
     * 保理ETC升级的公共前链接
     */
    public static final String FACTORING_UPGRADE_URL = "https://oss.app.example/h5/YXT-Package-update/index.html";

    /**
     * Test-environment counterpart of FACTORING_UPGRADE_URL, which is a bare host root with no
     * path or query.
     */
    public static final String FACTORING_UPGRADE_URL_TEST = "http://203.0.113.10:9990/";

    /**
     * 保理ETC升级跟进详情  占位符 参数 env 机构包名 recordId
     */
    public static final String FOLLOW_UP_DETAILS = "https://oss.app.example/h5/YXT-returnAccess/index.html?env=%s&package=%s&recordId=%s";

    /**
     * 微信签约类少类直连
     */
    public static final String WITHHOLDING_SIGN_WX_URL = "https://oss.app.example/h5/YX-carLive/index.html";
    /**
     * 车来顺签约h5Url
     */
    public static final String WITHHOLDING_SIGN_CLS_URL = "https://oss.app.example/h5/adImages/index.html";

    /**
     * 车来顺签约h5Url-截屏
     */
    public static final String WITHHOLDING_SIGN_CLS_INTERCEPT = "https://oss.app.example/h5/YX-carLive/index.html";

    /**
     * 氢能车辆过户承诺书页面Url
     */
    public static final String HN_CHANGE_CAR = "https://oss.app.example/h5/tranfer-address/index.html";


}
