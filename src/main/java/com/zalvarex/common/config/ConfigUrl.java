/*
 * Holds the app's fixed URLs (storage bucket bases, agreement pages and H5 pages) and builds the
 * few that vary by build or by user. The builders choose between release and test addresses
 * through UrlConfig.isRelease(). The customer-service builder also reads a channel id from the
 * vest config held by ServiceManage and hashes the user id with Md5Util. Values passed in are
 * joined into query strings as given, except the user name, which goes through encodeParam.
 * Nothing here keeps state, and every member is static.
 */
package com.zalvarex.common.config;

import com.base.library.util.Md5Util;
import com.zalvarex.common.http.UrlConfig;
import com.zalvarex.common.service.ServiceManage;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 全局配置
 */

public class ConfigUrl {


    /**
     * Each bucket base ends with a slash, so a relative object path can be appended directly to
     * form a full URL.
     */
    public static final String bucketEtc = "https://etc-bucket.tollapp.example/";
    public static final String bucketTickets = "https://tickets-bucket.tollapp.example/";
    public static final String bucketVehicle = "https://vehicle-bucket.tollapp.example/";
    public static final String bucketDriver = "https://driver-bucket.tollapp.example/";
    public static final String bucketTranscert = "https://files.tollapp.example/";


    /**
     * params is appended after "?" unchanged, so the caller must pass a complete, already encoded
     * query string such as "a=1&b=2". Release builds get the /pro/ path and all others get /test/.
     */
    public static String getRemoteProcessUrl(String params) {
        if (UrlConfig.isRelease()) {
            return "https://h5.tollapp.example/pro/advanceOrder/?" + params;
        } else
            return "https://h5.tollapp.example/test/advanceOrder/?" + params;
    }


    //客服
    public static String getCustomerServiceUrl(String customerType, String userId, String username, String userTel) {

        // customerType "0" selects the first chat service, with userId and userTel appended raw.
        // Calling "0".equals keeps a null type from throwing and lets it fall through to the null
        // return.
        if ("0".equals(customerType)) {
            return "https://webchat-sh.clink.cn/chat.html?accessId=YOUR_CLINK_ACCESS_ID&visitorId=" + userId + "&visitorTag=用户" + "&tel=" + userTel;
        } else if ("1".equals(customerType)) {
            // Type "1" builds the second chat service's URL. The channel id comes from the vest
            // config, so ServiceManage must already hold a vest service with a loaded config when
            // this runs.
            String url = "https://support.tollapp.example/chat/h5/v6/index.html?sysnum=YOUR_SOBOT_SYSNUM&channelid=" + ServiceManage.getInstance().getVestService().getVestConfig().customerChannelid;
            // The partner id is the MD5 of userId, not the id itself. If Md5Util returns null, the
            // parameter is sent empty.
            String partnerid = Md5Util.GetMD5Code(userId);
            if (partnerid == null) {
                partnerid = "";
            }
            // Only the real name is URL-encoded. A null username makes encodeParam return null,
            // which string concatenation writes as the text "null".
            url += "&remark=" + "用户" + "&realname=" + encodeParam(username) + "&tel=" + userTel + "&partnerid=" + partnerid;

            return url;
        }

        // Any other type, including null, yields null, so callers must check the result before
        // loading it.
        return null;
    }

    /**
     * Encodes a value as UTF-8 with URLEncoder, so spaces become "+" and non-ASCII characters
     * become %XX sequences. A null value is returned as null.
     */
    private static String encodeParam(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }




    /**
     * 协议
     */
    //个人委托授权书
    public static final String ETC_LETTER_OF_ATTORNEY = "https://files.tollapp.example/app/%E4%B8%AA%E4%BA%BA%E5%A7%94%E6%89%98%E6%8E%88%E6%9D%83%E4%B9%A6.pdf";

    //隐私协议
    public static final String PRIVACY_POLICY_URL = "https://static.tollapp.example/app/appPrivacyPolicy.html";

    //银行卡签约
    public static final String BANK_AGREEMENT_URL = "https://static.tollapp.example/h5/bankCardAgreement/index.html";

    //服务费说明
    public static final String SERVICE_FEE_DESCRIPTION = "https://static.tollapp.example/h5/couponOfToll-rules/index.html";


    //用户协议
    public static final String USER_AGREEMENT_URL = "https://static.tollapp.example/app/yxt/appYxtUserAgreement.html";

    //银行卡快捷支付协议
    public static final String BANK_QUICK_PAY_AGREEMENT = "https://static.tollapp.example/app/chanpin/%E9%93%B6%E8%A1%8C%E5%8D%A1%E5%BF%AB%E6%8D%B7%E6%94%AF%E4%BB%98%E5%8D%8F%E8%AE%AE.html";

    /**
     * ETC转移
     */
    public static final String TRANSFER_ETC_WEB = "https://static.tollapp.example/h5/etc-tranfer/index.html";


    //农行电子账户开户
    public static final String ABC_OPEN_ACCOUNT = "https://openbank.abchina.com/GateWay/openabc/h5/h5eaccount/EAccOpen/v1?";

    //招商畅行卡用户协议
    public static final String ZSCX_AGREEMENT = "https://static.tollapp.example/app/yxt/%E6%8B%9B%E5%95%86%E7%95%85%E8%A1%8C%E5%8D%A1%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE.html";
    //湖南湘通卡协议
    public static final String HN_AGREEMENT = "https://static.tollapp.example/app/chanpin/%E6%B9%96%E5%8D%97%E6%B9%98%E9%80%9A%E5%8D%A1ETC%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE.html";
    //河北太行通卡协议
    public static final String HBJT_AGREEMENT = "https://static.tollapp.example/app/%E6%B2%B3%E5%8C%97%E5%A4%AA%E8%A1%8C%E9%80%9A%E5%8D%A1%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE.html";

    /**
     * Release builds get the HTTPS page with env=pro. Other builds get the HTTP test page, with
     * env taken from UrlConfig.getENV(). sourcePage is appended unencoded, and platform=1 and
     * type=0 are fixed.
     */
    public static String getConponUrl(String sourcePage) {
        if (UrlConfig.isRelease()) {
            return "https://static.tollapp.example/h5/couponOfOil/index.html?env=pro&platform=1&sourcePage=" + sourcePage + "&type=0";
        } else return "http://static.tollapp.example/h5/couponOfOil-test/index.html?env=" + UrlConfig.getENV() + "&platform=1&sourcePage=" + sourcePage + "&type=0";
    }

    //测试：/test/finance360/     正式：/pro/finance360/
    public static final String TIME_STAGES_URL_TEST = "https://h5.tollapp.example/test/finance360/";

    /**
     * Like the test base, this ends with a slash, so page routes such as the repayment path can be
     * appended directly.
     */
    public static final String TIME_STAGES_URL_RELEASE = "https://h5.tollapp.example/pro/finance360/";

    /**
     * 还款
     */
    public static final String TIME_STAGES_URL_REPAYMENT_TEST = TIME_STAGES_URL_TEST + "pages/repayment/repayment";

    /**
     * The value is derived at class load: the release base followed by pages/repayment/repayment,
     * with no extra slash needed.
     */
    public static final String TIME_STAGES_URL_REPAYMENT_RELEASE = TIME_STAGES_URL_RELEASE + "pages/repayment/repayment";


    /**
     * 质保服务 h5详情
     */
    public static final String WARRANTY_DETAILS = "https://static.tollapp.example/h5/qualityPayment/index.html";

    //质保车图片地址
    public static final String WARRANTY_CAR_IMAGE_URL = "https://static.tollapp.example/ad/zb-forever.png";

    //质保卡车图片地址
    public static final String WARRANTY_TRUCK_IMAGE_URL = "https://static.tollapp.example/ad/zb-truck-forever.png";

}
