/*
 * Parcelable signed bank card passed between screens; its fields are written and read in one fixed
 * order, and showBankName builds the display label from the bank name and card type.
 */
package com.zalvarex.bankcard.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 已签约银行卡
 */
public class BankCard implements Parcelable {
    private String icon;
    private String bankName;
    private String cardNo;
    private int cardType;//0-储蓄卡,1-信用卡
    private String phone;
    //签约订单号，解约时使用
    private String orderNo;

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other shifts every later value.
     */
    protected BankCard(Parcel in) {
        icon = in.readString();
        bankName = in.readString();
        cardNo = in.readString();
        cardType = in.readInt();
        phone = in.readString();
        orderNo = in.readString();
    }

    public static final Creator<BankCard> CREATOR = new Creator<BankCard>() {
        @Override
        public BankCard createFromParcel(Parcel in) {
            return new BankCard(in);
        }

        @Override
        public BankCard[] newArray(int size) {
            return new BankCard[size];
        }
    };

    public String getIcon() {
        return icon;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String showBankName() {
        // A null name becomes empty, and only cardType 1 adds the credit-card suffix while any
        // other value adds the debit suffix, e.g. name null and type 1 gives just 信用卡.
        return (bankName == null ? "" : bankName) + (cardType == 1 ? "信用卡" : "储蓄卡");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeString(bankName);
        dest.writeString(cardNo);
        dest.writeInt(cardType);
        dest.writeString(phone);
        dest.writeString(orderNo);
    }
}
