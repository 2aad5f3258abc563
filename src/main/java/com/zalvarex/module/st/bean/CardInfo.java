package com.zalvarex.module.st.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds one card record and lets it be passed through Android Parcels. writeToParcel writes all
 * twelve fields in a fixed order: three ints, then two longs, then seven strings. The Parcel
 * constructor used by CREATOR and readFromParcel both read them back in exactly that order.
 * Adding, removing or reordering a field therefore means changing all three together, or every
 * later field will be read into the wrong slot. toString prints every field.
 */
public class CardInfo implements Parcelable {

    public int id;
    public int isDefault;
    public int cardType;
    /**
     * Both times are longs, written with writeLong and read with readLong; reading them as ints
     * would misalign every later field.
     */
    public long createTime;
    public long updateTime;
    public String userAccountId;
    public String plateNumber;
    public String color;
    public String colorDesc;
    public String etcNo;
    public String obuNo;
    public String cardName;


    @Override
    public String toString() {
        return "CardInfo{" +
                "id=" + id +
                ", isDefault=" + isDefault +
                ", cardType=" + cardType +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", userAccountId='" + userAccountId + '\'' +
                ", plateNumber='" + plateNumber + '\'' +
                ", color='" + color + '\'' +
                ", colorDesc='" + colorDesc + '\'' +
                ", etcNo='" + etcNo + '\'' +
                ", obuNo='" + obuNo + '\'' +
                ", cardName='" + cardName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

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
     * Overwrites the fields of an existing instance in place, using the same order as
     * writeToParcel. CREATOR does not call this; it uses the protected constructor.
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

    public CardInfo() {
    }

    /**
     * Protected, so rebuilding from a Parcel goes through CREATOR; reads fields in the order
     * writeToParcel writes them.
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

    /**
     * The Parcelable mechanism looks up this static field by name to rebuild instances. newArray
     * only allocates an array of nulls.
     */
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
