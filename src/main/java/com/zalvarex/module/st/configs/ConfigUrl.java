/*
 * Keeps fixed web page addresses for the customer service center, the help center and the
 * cancellation agreement page.
 */
package com.zalvarex.module.st.configs;

public class ConfigUrl {
    public static final String CUSTOMER_SERVICE = "https://etc-oss.example/app/yxt/customService/home.html"; //客服中心
    public static final String HELP_URL = "https://etc-oss.example/app/yxt/help/helperCenter.html"; //帮助中心
    public static final String CANCEL_AGREEMENT = "https://etc-oss.example/app/yxt/appYxtCancelAgreement.html";
}
