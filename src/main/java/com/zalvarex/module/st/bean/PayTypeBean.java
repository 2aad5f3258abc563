/*
 * Describes a selectable payment channel with its icon, names, hint and fee figures, and supplies
 * a fixed list of five channels. getPayType looks a channel code up in a newly built list.
 * isBankOffline marks codes 3 and 5, the entries labelled as online bank transfer. The service
 * charge text shows the normal rate struck through whenever a special rate is set.
 */
package com.zalvarex.module.st.bean;

import android.text.Html;
import android.text.TextUtils;

import com.zalvarex.module.st.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 支付渠道bean
 */
public class PayTypeBean {

    public int payChannel;
    public int imageRes;
    public String payName;
    public String abbPayName; //缩写名
    public boolean isRecommend;
    public String hint;
    /**
     * Neither constructor sets the rate and fee fields, so they stay null or 0 until filled in
     * afterward, and getSrviceChargeText shows nothing while rate is empty.
     */
    public String rate;
    public String specialRate;
    public int amount;
    public int rateFee;
    public int totalFee;


    public PayTypeBean(int payChannel, int imageRes, String payName, boolean isRecommend, String hint) {
        this.payChannel = payChannel;
        this.imageRes = imageRes;
        this.payName = payName;
        this.isRecommend = isRecommend;
        this.hint = hint;
    }

    /**
     * Same as the five-argument form plus a short name; the five-argument form leaves abbPayName
     * null.
     */
    public PayTypeBean(int payChannel, int imageRes, String payName, String abbPayName, boolean isRecommend, String hint) {
        this.payChannel = payChannel;
        this.imageRes = imageRes;
        this.payName = payName;
        this.isRecommend = isRecommend;
        this.hint = hint;
        this.abbPayName = abbPayName;
    }

    /**
     * Returns empty text when no rate is set. With rate "0.6%" and special rate "0.3%", the HTML
     * "<s>0.6%</s>,0.3%" shows the old rate struck out before the new one.
     */
    public CharSequence getSrviceChargeText() {
        if (TextUtils.isEmpty(rate)) {
            return "";
        }

        if (TextUtils.isEmpty(specialRate)) {
            return Html.fromHtml(rate);
        }

        return Html.fromHtml("<s>" + rate + "</s>," + specialRate);
    }

    /**
     * Takes the code as a string, so callers holding an int append "" first; any other code,
     * including null, gives false.
     */
    public static boolean isBankOffline(String payChannel) {
        return "3".equals(payChannel) || "5".equals(payChannel);
    }

    /**
     * Builds a new list on each call, so changes a caller makes to it never reach later calls.
     */
    public synchronized static List<PayTypeBean> getPayTypeList() {
        List<PayTypeBean> list = new ArrayList<>();

        list.add(new PayTypeBean(1, R.mipmap.icon_pay_type_wx, "微信", "微信", true, "亿万用户的选择,更快更安全"));
        list.add(new PayTypeBean(2, R.mipmap.icon_pay_type_zfb, "支付宝", false, null));
        list.add(new PayTypeBean(3, R.mipmap.icon_pay_type_nh, "农业银行(网银转账)", "农行", false, null));
        list.add(new PayTypeBean(4, R.mipmap.icon_pay_type_nh, "农业银行", "农行", false, null));
        list.add(new PayTypeBean(5, R.mipmap.icon_pay_type_jh, "交通银行(网银转账)", "交行", false, null));
        return list;
    }

    /**
     * Returns the first entry whose code matches, or null for a code outside 1 to 5 such as 0.
     */
    public synchronized static PayTypeBean getPayType(int payChannel) {
        for (PayTypeBean bean : getPayTypeList()) {
            if (bean.payChannel == payChannel) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Divides exactly in BigDecimal before converting to float, so 9940 fen becomes 99.4.
     */
    public float getYuan(int amount){
        BigDecimal bigDecimal = new BigDecimal(amount);
        bigDecimal = bigDecimal.divide(new BigDecimal(100));
       return bigDecimal.floatValue();
    }
}
