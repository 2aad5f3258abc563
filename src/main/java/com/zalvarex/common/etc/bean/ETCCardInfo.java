/*
 * Mutable, parcelable holder for ETC card details, with the balance kept both as text and as an
 * int. writeToParcel writes fourteen fields in a fixed order, and the Parcel constructor and
 * readFromParcel read them back in that same order. CREATOR lets Android rebuild instances from a
 * parcel.
 */
package com.zalvarex.common.etc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalvarex.common.util.ByteUtil;

public class ETCCardInfo implements Parcelable {
    public String licencePlateNumber;
    public String cardId;
    public String cardType;
    public String cardVersion;
    public String provider;
    public String signedDate;
    public String expiredDate;
    public String vehicleNumber;
    public String userType;
    public String plateColor;
    public String vehicleModel;
    public String balanceString;
    public int balanceInt;
    public int cardStatus;
    public String obuNo;

    /**
     * Converts the hex cardVersion to bytes and has ByteUtil.bigBytesToInt read them with a length
     * of 1, then returns the result as a decimal string.
     */
    public String getCardVersionBin(){
        long i = ByteUtil.bigBytesToInt(ByteUtil.hexToBin(cardVersion), 1);
        return i+"";
    }

    /**
     * Prints the fields useful in logs; obuNo and licencePlateNumber are not included.
     */
    @Override
    public String toString() {
        return "ETCCardInfo{" +
                "cardId='" + cardId + '\'' +
                ", cardType='" + cardType + '\'' +
                ", cardVersion='" + cardVersion + '\'' +
                ", provider='" + provider + '\'' +
                ", signedDate='" + signedDate + '\'' +
                ", expiredDate='" + expiredDate + '\'' +
                ", vehicleNumber='" + vehicleNumber + '\'' +
                ", userType='" + userType + '\'' +
                ", plateColor='" + plateColor + '\'' +
                ", vehicleModel='" + vehicleModel + '\'' +
                ", balanceString='" + balanceString + '\'' +
                ", balanceInt=" + balanceInt +
                ", cardStatus=" + cardStatus +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the parcel format. Any field added, removed or reordered here must be
     * changed identically in readFromParcel and the Parcel constructor, or every later value is
     * read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cardId);
        dest.writeString(this.cardType);
        dest.writeString(this.cardVersion);
        dest.writeString(this.provider);
        dest.writeString(this.signedDate);
        dest.writeString(this.expiredDate);
        dest.writeString(this.vehicleNumber);
        dest.writeString(this.userType);
        dest.writeString(this.plateColor);
        dest.writeString(this.vehicleModel);
        dest.writeString(this.balanceString);
        dest.writeInt(this.balanceInt);
        dest.writeInt(this.cardStatus);
        dest.writeString(this.obuNo);
    }

    /**
     * Refills an existing instance from a parcel, in the same order as writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.cardId = source.readString();
        this.cardType = source.readString();
        this.cardVersion = source.readString();
        this.provider = source.readString();
        this.signedDate = source.readString();
        this.expiredDate = source.readString();
        this.vehicleNumber = source.readString();
        this.userType = source.readString();
        this.plateColor = source.readString();
        this.vehicleModel = source.readString();
        this.balanceString = source.readString();
        this.balanceInt = source.readInt();
        this.cardStatus = source.readInt();
        this.obuNo = source.readString();
    }

    /**
     * Leaves every String null and both ints at 0.
     */
    public ETCCardInfo() {
    }

    protected ETCCardInfo(Parcel in) {
        this.cardId = in.readString();
        this.cardType = in.readString();
        this.cardVersion = in.readString();
        this.provider = in.readString();
        this.signedDate = in.readString();
        this.expiredDate = in.readString();
        this.vehicleNumber = in.readString();
        this.userType = in.readString();
        this.plateColor = in.readString();
        this.vehicleModel = in.readString();
        this.balanceString = in.readString();
        this.balanceInt = in.readInt();
        this.cardStatus = in.readInt();
        this.obuNo = in.readString();
    }

    /**
     * Android's Parcelable contract requires this public static CREATOR, which rebuilds instances
     * through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<ETCCardInfo> CREATOR = new Parcelable.Creator<ETCCardInfo>() {
        @Override
        public ETCCardInfo createFromParcel(Parcel source) {
            return new ETCCardInfo(source);
        }

        @Override
        public ETCCardInfo[] newArray(int size) {
            return new ETCCardInfo[size];
        }
    };
}
