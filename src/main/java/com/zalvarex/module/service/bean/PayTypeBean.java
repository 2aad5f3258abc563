/*
 * Describes one payment option: channel number, icon resource, full and short names, hint,
 * recommend flag, plus channel, rate and fee fields. getPayTypeList builds a new fixed list of six
 * options on each call. getPayType searches that list by channel number. getSrviceChargeText
 * builds the rate text, striking through the normal rate when a special rate is set. getYuan
 * converts an amount from fen to yuan.
 */
package com.zalvarex.module.service.bean;

import android.text.Html;
import android.text.TextUtils;

import com.zalvarex.module.service.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PayTypeBean {
    public int payChannel;
    public int imageRes;
    public String payName;
    public String abbPayName;//简称支付名称
    public String hint;
    public boolean isRecommend;
    public String bizCode;
    public String channelCode;
    public String payMethod;
    public String rate;
    public String specialRate;
    public int amount;
    public int rateFee;
    public int totalFee;

    /**
     * Leaves abbPayName null. The second constructor also sets it.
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

    /**
     * An empty rate gives "" even when specialRate is set. For example, rate "1%" with specialRate
     * "0.5%" gives HTML "<s>1%</s>,0.5%", shown as the struck-out normal rate followed by the
     * special rate.
     */
    public CharSequence getSrviceChargeText() {
        if (TextUtils.isEmpty(rate)) return "";
        if (TextUtils.isEmpty(specialRate)) return Html.fromHtml(rate);
        return Html.fromHtml("<s>" + rate + "</s>," + specialRate);
    }

    public static boolean isBankOffline(String channelCode) {
        // Calling equals on the literals means a null channelCode gives false, not an exception.
        return "3".equals(channelCode) || "5".equals(channelCode);
    }

    /**
     * Channels run 1 to 6. The Alipay entry uses the five-argument constructor, so its abbPayName
     * stays null. Channels 3 and 4 share the same icon, and only channel 6 is recommended.
     */
    public static synchronized List<PayTypeBean> getPayTypeList() {
        List<PayTypeBean> list = new ArrayList<>();
        list.add(new PayTypeBean(1, R.mipmap.icon_pay_type_wx, "微信", "微信", false, "亿万用户的选择,更快更安全"));
        list.add(new PayTypeBean(2, R.mipmap.icon_pay_type_zfb, "支付宝", false, null));
        list.add(new PayTypeBean(3, R.mipmap.icon_pay_type_nh, "农业银行(网银转账)","农行", false, null));
        list.add(new PayTypeBean(4, R.mipmap.icon_pay_type_nh, "农业银行","农行", false, null));
        list.add(new PayTypeBean(5, R.mipmap.icon_pay_type_jh, "交通银行(网银转账)","交行", false, null));
        list.add(new PayTypeBean(6, R.mipmap.icon_pay_type_wallet, "钱包扣款","钱包", true, "直接从钱包余额扣款更便捷"));
        return list;
    }

    /**
     * Returns an instance from a freshly built list, so changes to it are not seen by later calls.
     * An unknown channel such as 7 gives null.
     */
    public static synchronized PayTypeBean getPayType(int payType) {
        List<PayTypeBean> list = getPayTypeList();
        for (PayTypeBean bean : list) {
            if (bean.payChannel == payType) return bean;
        }
        return null;
    }

    /**
     * Divides by 100 exactly through BigDecimal, which never fails for a divisor of 100. For
     * example, 1234 fen gives 12.34f. It uses no instance state.
     */
    public float getYuan(int fen){
        BigDecimal bigDecimal = new BigDecimal(fen);
        return bigDecimal.divide(new BigDecimal(100)).floatValue();
    }
}
