/*
 * Holds one card record with account, plate and card-number data as public mutable fields, and
 * copies it through an Android Parcel. writeToParcel, readFromParcel and the Parcel constructor
 * all use the same twelve-field order: three ints, two longs, then seven strings. Any change to
 * the field list must be made in all three places.
 */
package com.zalvarex.bankcard.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CardInfo implements Parcelable {
    public int id;//唯一id
    public int isDefault;//是否默认
    public int cardType;//卡介质
    public long createTime;//创建时间
    public long updateTime;//更新时间
    public String userAccountId;//账户ID
    public String plateNumber;//车牌
    public String color;//车牌颜色
    public String colorDesc;//车牌颜色描述
    public String etcNo;//etc卡号ID
    public String obuNo;//obu 卡号ID
    public String cardName;//卡名

    /**
     * Leaves ints and longs at zero and strings null.
     */
    public CardInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; createTime and updateTime are written as longs and keep their full range.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.isDefault);
        dest.writeInt(this.cardType);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
        dest.writeString(this.userAccountId);
        dest.writeString(this.plateNumber);
        dest.writeString(this.color);
        dest.writeString(this.colorDesc);
        dest.writeString(this.etcNo);
        dest.writeString(this.obuNo);
        dest.writeString(this.cardName);
    }

    /**
     * Overwrites every field of an existing instance from a parcel that writeToParcel produced; it
     * repeats the constructor's reads rather than calling it.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readInt();
        this.isDefault = source.readInt();
        this.cardType = source.readInt();
        this.createTime = source.readLong();
        this.updateTime = source.readLong();
        this.userAccountId = source.readString();
        this.plateNumber = source.readString();
        this.color = source.readString();
        this.colorDesc = source.readString();
        this.etcNo = source.readString();
        this.obuNo = source.readString();
        this.cardName = source.readString();
    }

    /**
     * CREATOR calls this to build a fresh instance, reading in write order.
     */
    protected CardInfo(Parcel in) {
        this.id = in.readInt();
        this.isDefault = in.readInt();
        this.cardType = in.readInt();
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
        this.userAccountId = in.readString();
        this.plateNumber = in.readString();
        this.color = in.readString();
        this.colorDesc = in.readString();
        this.etcNo = in.readString();
        this.obuNo = in.readString();
        this.cardName = in.readString();
    }

    public static final Parcelable.Creator<CardInfo> CREATOR = new Parcelable.Creator<CardInfo>() {
        @Override
        public CardInfo createFromParcel(Parcel source) {
            return new CardInfo(source);
        }

        @Override
        public CardInfo[] newArray(int size) {
            return new CardInfo[size];
        }
    };
}
