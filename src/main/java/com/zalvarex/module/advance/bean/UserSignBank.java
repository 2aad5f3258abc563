/*
 * Parcelable record of a user's signed bank card. Its nineteen string fields are written and read
 * in one fixed order. Two helpers derive short forms of cardNo for display. Neither helper changes
 * cardNo, and both return an empty string when it is null or empty.
 */
package com.zalvarex.module.advance.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class UserSignBank implements Parcelable {

    public String icon;
    public String bankCode;
    public String bankName;
    public String bizId;
    public String bizType;
    public String cardNo;
    public String cardType;
    public String certNo;
    public String certType;
    public String channelCode;
    public String payChannel;
    public String color;
    public String orderNo;
    public String owner;
    public String payBrand;
    public String phone;
    public String plateNumber;
    public String signStatus;
    public String userId;

    /**
     * The read order must match writeToParcel exactly. All nineteen fields are strings, so a
     * mismatch does not throw; it just moves values into the wrong fields.
     */
    protected UserSignBank(Parcel in) {
        icon = in.readString();
        bankCode = in.readString();
        bankName = in.readString();
        bizId = in.readString();
        bizType = in.readString();
        cardNo = in.readString();
        cardType = in.readString();
        certNo = in.readString();
        certType = in.readString();
        channelCode = in.readString();
        payChannel = in.readString();
        color = in.readString();
        orderNo = in.readString();
        owner = in.readString();
        payBrand = in.readString();
        phone = in.readString();
        plateNumber = in.readString();
        signStatus = in.readString();
        userId = in.readString();
    }

    public static final Creator<UserSignBank> CREATOR = new Creator<UserSignBank>() {
        @Override
        public UserSignBank createFromParcel(Parcel in) {
            return new UserSignBank(in);
        }

        @Override
        public UserSignBank[] newArray(int size) {
            return new UserSignBank[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeString(bankCode);
        dest.writeString(bankName);
        dest.writeString(bizId);
        dest.writeString(bizType);
        dest.writeString(cardNo);
        dest.writeString(cardType);
        dest.writeString(certNo);
        dest.writeString(certType);
        dest.writeString(channelCode);
        dest.writeString(payChannel);
        dest.writeString(color);
        dest.writeString(orderNo);
        dest.writeString(owner);
        dest.writeString(payBrand);
        dest.writeString(phone);
        dest.writeString(plateNumber);
        dest.writeString(signStatus);
        dest.writeString(userId);
    }

    /**
     * Masks all but the last four characters, so "1234567812345678" gives "**** 5678". A value of
     * one to four characters gives the fixed "**** ****", so a short number is never shown.
     */
    public String getDesensitizeCardNo() {
        if (TextUtils.isEmpty(cardNo)) {
            return "";
        }
        if (cardNo.length() <= 4) {
            return "**** ****";
        }
        return "**** " + cardNo.substring(cardNo.length() - 4, cardNo.length());
    }

    /**
     * Returns only the last four characters, so "1234567812345678" gives "5678". Unlike
     * getDesensitizeCardNo, a value of exactly four characters is returned whole, and one to three
     * characters give an empty string.
     */
    public String getCardNoEnd() {
        if (TextUtils.isEmpty(cardNo)) {
            return "";
        }
        if (cardNo.length() < 4) {
            return "";
        }
        return cardNo.substring(cardNo.length() - 4, cardNo.length());
    }
}
