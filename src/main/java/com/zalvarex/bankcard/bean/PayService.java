/*
 * Holds one payment option with its fee rate, card and order details, and turns them into display
 * strings for a payment picker. The show* methods build labels from payMethodName, cardType,
 * cardNo and serviceRate. Brand code 2 takes a shorter path that leaves out card details. It moves
 * between Android components as a Parcelable: writeToParcel and the Parcel constructor handle the
 * fields in one fixed order, and select is not part of that exchange.
 */
package com.zalvarex.bankcard.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PayService implements Parcelable {

  private String appKey;
  private String terminal;
  private String channelCode;
  private String payMethod;
  private String bizCode;
  private double serviceRate;
  private String cardNo;

  private String orderNo;
  private String mchId;
  private String phone;
  private String payMethodName;
  private String icon;
  private int payBrand;//2-微信
  private int cardType;//0-储蓄卡,1-信用卡
  private String tenantPayMethodConfigId;
  /**
   * UI selection state; it is neither written to nor read from the parcel, so an instance rebuilt
   * from a Parcel starts with it false.
   */
  private boolean select;

  /**
   * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering a
   * field on one side only shifts every later value.
   */
  protected PayService(Parcel in) {
    appKey = in.readString();
    terminal = in.readString();
    channelCode = in.readString();
    payMethod = in.readString();
    bizCode = in.readString();
    serviceRate = in.readDouble();
    cardNo = in.readString();
    orderNo = in.readString();
    mchId = in.readString();
    phone = in.readString();
    payMethodName = in.readString();
    icon = in.readString();
    payBrand = in.readInt();
    cardType = in.readInt();
    tenantPayMethodConfigId = in.readString();
  }

  /**
   * Required by the Parcelable contract so Android can rebuild single instances and typed arrays
   * from a Parcel.
   */
  public static final Creator<PayService> CREATOR = new Creator<PayService>() {
    @Override
    public PayService createFromParcel(Parcel in) {
      return new PayService(in);
    }

    @Override
    public PayService[] newArray(int size) {
      return new PayService[size];
    }
  };

  public String getAppKey() {
    return appKey;
  }

  public void setAppKey(String appKey) {
    this.appKey = appKey;
  }

  public String getTerminal() {
    return terminal;
  }

  public void setTerminal(String terminal) {
    this.terminal = terminal;
  }

  public String getChannelCode() {
    return channelCode;
  }

  public void setChannelCode(String channelCode) {
    this.channelCode = channelCode;
  }

  public String getPayMethod() {
    return payMethod;
  }

  public void setPayMethod(String payMethod) {
    this.payMethod = payMethod;
  }

  public String getBizCode() {
    return bizCode;
  }

  public void setBizCode(String bizCode) {
    this.bizCode = bizCode;
  }

  public double getServiceRate() {
    return serviceRate;
  }

  public void setServiceRate(double serviceRate) {
    this.serviceRate = serviceRate;
  }

  public String getCardNo() {
    return cardNo;
  }

  public void setCardNo(String cardNo) {
    this.cardNo = cardNo;
  }

  public String getOrderNo() {
    return orderNo;
  }

  public void setOrderNo(String orderNo) {
    this.orderNo = orderNo;
  }

  public String getMchId() {
    return mchId;
  }

  public void setMchId(String mchId) {
    this.mchId = mchId;
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public String getPayMethodName() {
    return payMethodName;
  }

  public void setPayMethodName(String payMethodName) {
    this.payMethodName = payMethodName;
  }

  public String getIcon() {
    return icon;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }

  public int getPayBrand() {
    return payBrand;
  }

  public void setPayBrand(int payBrand) {
    this.payBrand = payBrand;
  }

  public int getCardType() {
    return cardType;
  }

  public void setCardType(int cardType) {
    this.cardType = cardType;
  }

  public String getTenantPayMethodConfigId() {
    return tenantPayMethodConfigId;
  }

  public void setTenantPayMethodConfigId(String tenantPayMethodConfigId) {
    this.tenantPayMethodConfigId = tenantPayMethodConfigId;
  }

  public boolean isSelect() {
    return select;
  }

  public void setSelect(boolean select) {
    this.select = select;
  }

  @Override
  public String toString() {
    return "PayService{" +
        "appKey='" + appKey + '\'' +
        ", terminal='" + terminal + '\'' +
        ", channelCode='" + channelCode + '\'' +
        ", payMethod='" + payMethod + '\'' +
        ", bizCode='" + bizCode + '\'' +
        ", serviceRate=" + serviceRate +
        ", cardNo='" + cardNo + '\'' +
        ", orderNo='" + orderNo + '\'' +
        ", mchId='" + mchId + '\'' +
        ", phone='" + phone + '\'' +
        ", payMethodName='" + payMethodName + '\'' +
        ", icon='" + icon + '\'' +
        ", payBrand=" + payBrand +
        ", cardType=" + cardType +
        ", tenantPayMethodConfigId='" + tenantPayMethodConfigId + '\'' +
        ", select=" + select +
        '}';
  }

  /**
   * Formats serviceRate to two decimals in the default locale and adds a percent sign; the rate is
   * not scaled, so 0.6 gives 服务费低至0.60%.
   */
  public String showTopTips(){
    StringBuilder builder = new StringBuilder();
    builder.append("服务费低至").append(String.format("%.2f", serviceRate)).append("%");
    return builder.toString();
  }

  /**
   * Brand code 2 gets a fixed slogan; every other brand falls back to the fee tip from
   * showTopTips.
   */
  public String showBotTips(){
    if (isWechat()){
      return "亿万用户的选择,更快更安全";
    }
    return showTopTips();
  }


  /**
   * Maps cardType 1 to the credit-card label and every other value, including 0 and unknown codes,
   * to the debit-card label.
   */
  public String showCardType(){
    switch (cardType){
        case 0:
            return "储蓄卡";
        case 1:
            return "信用卡";
        default:
            return "储蓄卡";
    }
  }

  /**
   * Starts from payMethodName, or empty when it is null. For brand code 2 that is the whole label;
   * otherwise the card label and card tail are added, e.g. name X, cardType 1 and cardNo ending
   * 1234 give X信用卡(1234).
   */
  public String showPayMethod(){
    StringBuilder builder = new StringBuilder();
    builder.append(payMethodName == null ? "" : payMethodName);
    if (isWechat()){
      return builder.toString();
    }
    builder.append(showCardType()).append(splitTailNum());
    return builder.toString();
  }

  /**
   * Like showPayMethod, but it always adds the card label and never the card tail, whatever the
   * brand.
   */
  public String showBankName(){
    StringBuilder builder = new StringBuilder();
    builder.append(payMethodName == null ? "" : payMethodName);
    builder.append(showCardType());
    return builder.toString();
  }

  private boolean isWechat(){
    return payBrand ==2;
  }

  /**
   * Wraps the last four characters of cardNo in parentheses; a null or empty cardNo gives an empty
   * string so labels simply omit the tail.
   */
  private String splitTailNum(){
    if (cardNo == null || cardNo.isEmpty()){
      return "";
    }
    StringBuilder builder = new StringBuilder();
    int lastIndex  =  cardNo.length() -4;
    builder.append("(").append(cardNo.substring(lastIndex)).append(")");
    return builder.toString();
  }

  /**
   * No file descriptors are carried, so no content flags are reported.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The write order here is the read order in the Parcel constructor; serviceRate is a double and
   * payBrand and cardType are ints, so the read calls must use the same types.
   */
  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(appKey);
    parcel.writeString(terminal);
    parcel.writeString(channelCode);
    parcel.writeString(payMethod);
    parcel.writeString(bizCode);
    parcel.writeDouble(serviceRate);
    parcel.writeString(cardNo);
    parcel.writeString(orderNo);
    parcel.writeString(mchId);
    parcel.writeString(phone);
    parcel.writeString(payMethodName);
    parcel.writeString(icon);
    parcel.writeInt(payBrand);
    parcel.writeInt(cardType);
    parcel.writeString(tenantPayMethodConfigId);
  }
}
