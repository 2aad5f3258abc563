/*
 * Carries the result of creating a payment order: order identifiers, the amount kept as text and
 * an opaque data string. It is passed between Android components as a Parcelable.
 */
package com.zalvarex.bankcard.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PrePayOrder implements Parcelable {
  private String payOrderId;
  private String orderNo;
  private String bizId;
  /**
   * The amount is kept as a String, so no parsing or rounding happens in this class.
   */
  private String actAmount;
  private String data;

  /**
   * Reads the five strings in the same order writeToParcel writes them; the two methods must
   * change together.
   */
  protected PrePayOrder(Parcel in) {
    payOrderId = in.readString();
    orderNo = in.readString();
    bizId = in.readString();
    actAmount = in.readString();
    data = in.readString();
  }

  public static final Creator<PrePayOrder> CREATOR = new Creator<PrePayOrder>() {
    @Override
    public PrePayOrder createFromParcel(Parcel in) {
      return new PrePayOrder(in);
    }

    @Override
    public PrePayOrder[] newArray(int size) {
      return new PrePayOrder[size];
    }
  };

  public String getPayOrderId() {
    return payOrderId;
  }

  public void setPayOrderId(String payOrderId) {
    this.payOrderId = payOrderId;
  }

  public String getOrderNo() {
    return orderNo;
  }

  public void setOrderNo(String orderNo) {
    this.orderNo = orderNo;
  }

  public String getBizId() {
    return bizId;
  }

  public void setBizId(String bizId) {
    this.bizId = bizId;
  }

  public String getActAmount() {
    return actAmount;
  }

  public void setActAmount(String actAmount) {
    this.actAmount = actAmount;
  }

  public String getData() {
    return data;
  }

  public void setData(String data) {
    this.data = data;
  }

  @Override
  public String toString() {
    return "PrePayOrder{" +
        "payOrderId='" + payOrderId + '\'' +
        ", orderNo='" + orderNo + '\'' +
        ", bizId='" + bizId + '\'' +
        ", actAmount='" + actAmount + '\'' +
        ", data='" + data + '\'' +
        '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Every field is written as a string, so null values come back as null after the round trip.
   */
  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(payOrderId);
    parcel.writeString(orderNo);
    parcel.writeString(bizId);
    parcel.writeString(actAmount);
    parcel.writeString(data);
  }
}
