/*
 * Holds a simpler payment-type display model: a name, a float fee rate and a flag that picks the
 * tip text. showTopTips formats the rate to two decimals with a percent sign. showBotTips returns
 * a fixed slogan when isWechat is true and that fee tip otherwise, like PayService but without
 * card details or parceling.
 */
package com.zalvarex.bankcard.bean;

public class PayType {
    private boolean isWechat;
    private String name;
    private float rate;

    public boolean isWechat() {
        return isWechat;
    }

    public void setWechat(boolean wechat) {
        isWechat = wechat;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    @Override
    public String toString() {
        return "PayType{" +
                "isWechat=" + isWechat +
                ", name='" + name + '\'' +
                ", rate=" + rate +
                '}';
    }

    public String showTopTips(){
        StringBuilder builder = new StringBuilder();
        builder.append("服务费低至").append(String.format("%.2f", rate)).append("%");
        return builder.toString();
    }

    public String showBotTips(){
        if (isWechat){
            return "亿万用户的选择,更快更安全";
        }
        return showTopTips();
    }
}
