/*
 * Holds fixed web addresses for storage buckets, hosted pages and agreement documents. Static
 * builders use UrlConfig to choose release or test addresses and then append query parameters. The
 * builders concatenate their arguments unencoded, except for the nick name in the customer-service
 * address. Two instance methods return agreement page addresses and need an object to call them.
 */
package com.zalvarex.common.config;

import android.net.Uri;

import com.base.library.util.Md5Util;
import com.zalvarex.common.http.UrlConfig;
import com.zalvarex.common.service.ServiceManage;

public class BaseConfigUrl {
    public static final String bucketEtc="https://etc-bucket.example/";
    public static final String bucketVehicle="https://vehicle-bucket.example/";
    public static final String bucketDriver="https://driver-bucket.example/";
    public static final String bucketTickets="https://tickets-bucket.example/";
    public static final String bucketTranscert="https://files-bucket.example/";


    public static final String TIME_STAGES_URL_RELEASE="https://h5.example/pro/finance360/";
    public static final String TIME_STAGES_URL_REPAYMENT_RELEASE="https://h5.example/pro/finance360/pages/repayment/repayment";
    public static final String TIME_STAGES_URL_REPAYMENT_TEST="https://h5.example/test/finance360/pages/repayment/repayment";
    public static final String TIME_STAGES_URL_TEST="https://h5.example/test/finance360/";
    public static final String WARRANTY_CAR_IMAGE_URL="https://static.example/ad/zb-forever.png";
    public static final String WARRANTY_TRUCK_IMAGE_URL="https://static.example/ad/zb-truck-forever.png";
    public static final String WARRANTY_DETAILS="https://static.example/h5/qualityPayment/index.html";
    public static final String BANK_QUICK_PAY_AGREEMENT="https://static.example/app/chanpin/%E9%93%B6%E8%A1%8C%E5%8D%A1%E5%BF%AB%E6%8D%B7%E6%94%AF%E4%BB%98%E5%8D%8F%E8%AE%AE.html";
    public static final String SERVICE_FEE_DESCRIPTION="https://static.example/h5/couponOfToll-rules/index.html";
    public static final String BANK_AGREEMENT_URL="https://static.example/h5/bankCardAgreement/index.html";
    public static final String HBJT_AGREEMENT="https://static.example/app/%E6%B2%B3%E5%8C%97%E5%A4%AA%E8%A1%8C%E9%80%9A%E5%8D%A1%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE.html";
    public static final String HN_AGREEMENT="https://static.example/app/chanpin/%E6%B9%96%E5%8D%97%E6%B9%98%E9%80%9A%E5%8D%A1ETC%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE.html";
    public static final String ZSCX_AGREEMENT="https://static.example/app/yxt/%E6%8B%9B%E5%95%86%E7%95%85%E8%A1%8C%E5%8D%A1%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE.html";

    public static final String TRANSFER_ETC_WEB="https://static.example/h5/etc-tranfer/index.html";


    public static final String ETC_LETTER_OF_ATTORNEY="https://files-bucket.example/app/%E4%B8%AA%E4%BA%BA%E5%A7%94%E6%89%98%E6%8E%88%E6%9D%83%E4%B9%A6.pdf";


    /**
     * This address ends with a question mark, so callers append the query string directly.
     */
    public static  final String ABC_OPEN_ACCOUNT="https://openbank.abchina.com/GateWay/openabc/h5/h5eaccount/EAccOpen/v1?";

    public static final  String VIP_CARD_BUY="https://static.example/h5/vipCard/oldUserHandle.html";
    /**
     * getVipCardBuyUrl returns this address whenever UrlConfig does not report a release build.
     */
    public static final  String VIP_CARD_BUY_TEST="http://203.0.113.10:9808/vipCard/oldUserHandle.html";
    public static String getVipCardBuyUrl(){
        if (UrlConfig.isRelease()){
            return VIP_CARD_BUY;
        }else {
            return VIP_CARD_BUY_TEST;
        }
    }
    /**
     * plat "0" and "1" pick the chat provider. Any other value returns null, so callers must
     * handle null. The nick name is URL-encoded; the other parameters are concatenated as given.
     */
    public static String getCustomerServiceUrl(String plat,String userId,String nickName,String tel){
        if ("0".equals(plat)){
            return "https://webchat-sh.clink.cn/chat.html?accessId=YOUR_ACCESS_ID&visitorId="+userId+"&visitorTag="+"用户&tel="+tel;
        }else if ("1".equals(plat)){
       // The channel id is read at call time from the vest config held by the ServiceManage
       // singleton.
       String url= "https://support-chat.example/chat/h5/v6/index.html?sysnum=YOUR_SYSNUM&channelid="+ServiceManage.getInstance().getVestService().getVestConfig().customerChannelid;
       // The partner id is the MD5 of userId, and a null result is replaced by an empty string so
       // the text "null" is never appended.
       String partnerId=Md5Util.GetMD5Code(userId);
      return url+ "&remark="+"用户&realname="+Uri.encode(nickName)+"&tel="+tel+"&partnerid="+(partnerId==null?"":partnerId);
        }
        return null;
    }
    /**
     * Release builds fix env to pro, and other builds take env from UrlConfig.getENV(). The type
     * is inserted unencoded as sourcePage, so a type of home gives a query ending in
     * sourcePage=home&type=0.
     */
    public static String getConponUrl(String type){
        String url=null;
        if (UrlConfig.isRelease()){
            url="https://static.example/h5/couponOfOil/index.html?env=pro&platform=1&sourcePage="+type+"&type=0";
        }else {
            url="http://static.example/h5/couponOfOil-test/index.html?env="+ UrlConfig.getENV()+"&platform=1&sourcePage="+type+"&type=0";
        }
        return url;
    }
    /**
     * s is appended directly after the trailing question mark, so it must be a query string
     * without its own leading "?". For example, id=5 produces the base address followed by id=5.
     */
    public static String getRemoteProcessUrl(String s) {
        String url=null;
        if (UrlConfig.isRelease()){
            url= "https://h5.example/pro/advanceOrder/?";
        }else {
            url= "https://h5.example/test/advanceOrder/?";
        }
        return url+s;
    }
    /**
     * isRelease is checked first and isProRelease only when that is false, so the planPro address
     * is used only in a non-release pro build and every other case gets the test address.
     */
    public static String getQingNingTuoYunUrl() {
        String url=null;
        if (UrlConfig.isRelease()){
            url= "https://static.example/h5/YXT-qingning-order/index.html";
        }else if (UrlConfig.isProRelease()){
            url= "http://static.example/h5/YXT-qingning-order/index.html?env=planPro";
        }
        else {
            url= "http://static.example/h5/YXT-qingning-order/index.html?env=test";
        }
        return url;
    }

    /**
     * There is no release switch here; the env parameter comes straight from UrlConfig.getENV().
     */
    public static String getTelephoneRechargeUrl() {
        return "https://static.example/h5/QS-phoneBill/index.html?env="+UrlConfig.getENV();
    }

    /**
     * Unlike the rest of the class, this method and PRIVACY_POLICY_URL are instance methods and
     * need a BaseConfigUrl object.
     */
    public String USER_AGREEMENT_URL() {
        return "https://static.example/app/yxt/appYxtUserAgreement.html";
    }


    public   String PRIVACY_POLICY_URL() {
        return "https://static.example/app/appPrivacyPolicy.html";
    }

}
