/*
 * Describes one payment option shown to the user and supplies a fixed catalogue of five options,
 * each keyed by an integer channel. getPayTypeList builds the catalogue from drawable resources
 * and labels, and getPayType looks an option up by channel. Instance helpers format the
 * service-charge text and convert fen amounts to yuan.
 */
package com.zalvarex.app.bean;

import android.text.Html;
import android.text.TextUtils;

import com.zalvarex.app.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 支付方式
 */
public class PayTypeBean {
    public int payChannel;

    public int imageRes;
    public String payName;
    public String abbPayName;
    public boolean isRecommend;
    public String hint;

    /**
     * 隐藏数据
     */
    public String payMethod;
    /**
     * These fields are set by neither constructor and keep their default values until assigned
     * directly.
     */
    public int amount;
    public String bizCode;
    public int totalFee;
    public String channelCode;
    public int rateFee;
    public String specialRate;
    public String rate;

    /**
     * Leaves abbPayName null; catalogue channel 2 is built with this constructor.
     */
    public PayTypeBean(int payChannel, int imageRes, String payName, boolean isRecommend, String hint) {
        this.payChannel = payChannel;
        this.imageRes = imageRes;
        this.payName = payName;
        this.isRecommend = isRecommend;
        this.hint = hint;
    }

    public PayTypeBean(int payChannel, int imageRes, String payName, String abbPayName, boolean isRecommend, String hint) {
        this.payChannel = payChannel;
        this.imageRes = imageRes;
        this.payName = payName;
        this.isRecommend = isRecommend;
        this.hint = hint;
        this.abbPayName = abbPayName;
    }

    public CharSequence getSrviceChargeText() {
        // With rate empty, nothing is shown even if specialRate is set. With both set, e.g. rate
        // 0.6% and specialRate 0.3%, the result is the old rate struck through, followed by a
        // comma and the special rate.
        if (TextUtils.isEmpty(rate)) {
            return "";
        }
        if (TextUtils.isEmpty(specialRate)) {
            return Html.fromHtml(rate);
        }
        return Html.fromHtml("<s>" + rate + "</s>," + specialRate);
    }
    public float getYuan(int feeCent) {
        // Dividing by 100 always terminates, so no rounding mode is needed; e.g. 1999 becomes
        // 19.99 before the float conversion, which may not hold it exactly.
        BigDecimal decimal = new BigDecimal(feeCent);
        BigDecimal yuan = decimal.divide(new BigDecimal(100));
        return yuan.floatValue();
    }

    public static boolean isBankOffline(String payChannel) {
        // Matches channels 3 and 5, the two bank-transfer entries in getPayTypeList, but takes the
        // channel as a String.
        return "3".equals(payChannel) || "5".equals(payChannel);
    }

    public static synchronized List<PayTypeBean> getPayTypeList() {
        // A new list of new beans is built on every call, so callers may modify it without
        // affecting later calls; channel 4 is the only recommended entry.
        List<PayTypeBean> payTypeBeans = new ArrayList<>();
        payTypeBeans.add(new PayTypeBean(1, R.mipmap.icon_pay_type_wx, "微信", "微信", false, "亿万用户的选择,更快更安全"));
        payTypeBeans.add(new PayTypeBean(2, R.mipmap.icon_pay_type_zfb, "支付宝", false, null));
        payTypeBeans.add(new PayTypeBean(3, R.mipmap.icon_pay_type_nh, "农业银行(网银转账)", "农行", false, null));
        payTypeBeans.add(new PayTypeBean(4, R.mipmap.icon_pay_type_nh, "农业银行", "农行", true, null));
        payTypeBeans.add(new PayTypeBean(5, R.mipmap.icon_pay_type_jh, "交通银行(网银转账)", "交行", false, null));
        return payTypeBeans;
    }


    public static synchronized PayTypeBean getPayType(int payWay) {
        // Linear search over a freshly built catalogue. An unknown channel such as 6 returns null,
        // and edits to a returned bean are not seen by later lookups.
        for (PayTypeBean payTypeBean : getPayTypeList()) {
             if (payTypeBean.payChannel == payWay) {
                return payTypeBean;
            }
        }
        return null;
    }


}
