/*
 * Request fields for a payment order, plus a helper that maps payMethod strings to the numeric
 * ConfigPay type ids.
 */
package com.zalvarex.common.bean;

import com.zalvarex.common.config.ConfigPay;

import java.util.HashMap;
import java.util.Map;

public class PayServiceV2 {

    //业务类型，值为：'SHOU_CHONG_PACKAGE': 首充套餐、'CANCELLATION': 注销
    public String bizCode;
    //支付方式，取值：'ALI_QR_CODE':支付宝、'WX_APPLET':微信、'ABC':农行
    public String payMethod;
    //服务商key
    public String appKey;
    //渠道标识，H5或APP（目前只有H5支付）
    public String channelCode;
    //用户信息
    public String terminal;

     /**
      * WX_APPLET gives 1 and ALI_QR_CODE gives 2; ABC, null and any other string return null, so
      * callers must check before unboxing.
      */
     public static Integer transferPayMethod(String payMethod) {
        Map<String, Integer> map = new HashMap<>();
        map.put("WX_APPLET", ConfigPay.PAY_TYPE_ID_WX);
        map.put("ALI_QR_CODE", ConfigPay.PAY_TYPE_ID_ZFB);

        return map.get(payMethod);
    }
}
