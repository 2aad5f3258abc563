/*
 * Describes a selectable payment method by its icon, name, hint and fee data, and supplies a fixed
 * catalogue of five channels numbered 1 to 5. getPayTypeList builds a fresh list on every call,
 * and getPayType scans one such list for the first matching channel, so each lookup returns a new
 * object whose fee fields are unset. getSrviceChargeText renders the rate text as HTML, and
 * getYuan converts a fen amount to yuan.
 */
package com.zalvarex.module.advance.bean;

import android.text.Html;
import android.text.TextUtils;

import com.zalvarex.module.advance.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PayTypeBean {
    public int payChannel;
    public int imageRes;
    public String payName;
    public boolean isRecommend;
    public String channelCode;//支付渠道
    public String hint;
    public String bizCode;//服务名称
    public String payMethod;
    public String rate;//服务费费率(示例：农行0.5%  附加0.25元)
    public int rateFee;//服务费附加金额（单位：分）
    public int totalFee;//服务费所需支付的金额（单位：分）
    public int amount;//服务费金额（单位：分）
    public String specialRate;//支付宝渠道特殊费率(示例：微信支付宝为分期业务，手续费1.1%)

    //缩写
    public String abbPayName;

    /**
     * Leaves abbPayName null. In the catalogue, only the Alipay entry is built with this
     * constructor.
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
        // An empty or null rate hides the fee text entirely, even if specialRate is set.
        if (TextUtils.isEmpty(rate)) {
            return "";
        }

        if (TextUtils.isEmpty(specialRate)) {
            return Html.fromHtml(rate);
        } else {
            // With both set, for example rate "0.5%" and specialRate "1.1%", this renders the HTML
            // "<s>0.5%</s>,1.1%", so the normal rate shows struck through before the special one.
            return Html.fromHtml("<s>" + rate + "</s>" + "," + specialRate);
        }
    }

    //是否为线下银行转账
    public static boolean isBankOffline(String payChannel) {
        // Takes the channel as a string, so an int channel must be converted first. Only "3" and
        // "5" match, which are the two transfer entries in the catalogue, and null gives false.
        return "3".equals(payChannel) || "5".equals(payChannel);
    }

    public static synchronized List<PayTypeBean> getPayTypeList() {
        List<PayTypeBean> payTypesList = new ArrayList<>();

        //微信支付
        PayTypeBean wxPayType = new PayTypeBean(1, R.mipmap.icon_pay_type_wx, "微信", "微信", false, "亿万用户的选择,更快更安全");
        payTypesList.add(wxPayType);

        //支付宝支付
        PayTypeBean ptbAlipay = new PayTypeBean(2, R.mipmap.icon_pay_type_zfb, "支付宝", false, null);
        payTypesList.add(ptbAlipay);

        //农行网银转账
        payTypesList.add(new PayTypeBean(3, R.mipmap.icon_pay_type_nh, "农业银行(网银转账)", "农行", false, null));

        //农行
        payTypesList.add(new PayTypeBean(4, R.mipmap.icon_pay_type_nh, "农业银行", "农行", true, null));

        //交通银行网银转账
        payTypesList.add(new PayTypeBean(5, R.mipmap.icon_pay_type_jh, "交通银行(网银转账)", "交行", false, null));
        return payTypesList;
    }

    public static synchronized PayTypeBean getPayType(int payChannel) {
        PayTypeBean result = null;

        List<PayTypeBean> list = getPayTypeList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            PayTypeBean value = (PayTypeBean) it.next();
            if (value.payChannel == payChannel) {
                result = value;
                break;
            }
        }
        // Null when no catalogue entry has that channel, for example 0 or 6.
        return result;
    }

    public float getYuan(int fen) {

        //将int转换为浮点数
        BigDecimal a = new BigDecimal(fen);

        //分→元
        BigDecimal b = new BigDecimal(100);
        // Division by 100 without a scale cannot throw here, because an integer divided by 100
        // always terminates. For example, 1234 fen becomes 12.34, then is narrowed to float.
        a = a.divide(b);
        return a.floatValue();
    }
}
