/*
 * Carries a card's issue details and its balance, parsed from a fixed-layout character string and
 * passed between Android components as a Parcelable. parseFromString slices the string by
 * character ranges, passes only the plate slice through Utils.hexToStr, and takes the plate colour
 * and vehicle model positions from the card version. The balance is not in that string and must be
 * set through setBalance. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.lannovio.ble.sdk.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannovio.ble.sdk.utils.Utils;

public class CardInformation implements Parcelable {

    private String cardId;
    private String cardType;
    private String cardVersion;
    private String provider;
    private String signedDate;
    private String expiredDate;
    private String vehicleNumber;
    private String userType;
    private String plateColor;
    private String vehicleModel;

    /**
     * Plain int that defaults to 0; parseFromString never writes it.
     */
    private int     balance;

    /**
     * Leaves every string field null; the getters then return empty strings until parsing or
     * setters fill them.
     */
    public CardInformation() {
    }

    public int getBalance() {
        return balance;
    }

    /** 10B 卡面卡号 */
    public String getCardId() {
        return cardId == null ? "" : cardId;
    }

    /** 1B 卡类型 */
    public String getCardType() {
        return cardType == null ? "" : cardType;
    }

    /** 1B 卡版本号 */
    public String getCardVersion() {
        return cardVersion == null ? "" : cardVersion;
    }

    /** 4B 有效期 */
    public String getExpiredDate() {
        return expiredDate == null ? "" : expiredDate;
    }

    /** 1B 车牌颜色 */
    public String getPlateColor() {
        return plateColor == null ? "" : plateColor;
    }

    /** 8B 发卡方标识 */
    public String getProvider() {
        return provider == null ? "" : provider;
    }

    /** 4B 签发日期 */
    public String getSignedDate() {
        return signedDate == null ? "" : signedDate;
    }

    /** 1B 用户类型 */
    public String getUserType() {
        return userType == null ? "" : userType;
    }

    /** 1B 车型 */
    public String getVehicleModel() {
        return vehicleModel == null ? "" : vehicleModel;
    }

    /** 12B 车牌号 */
    public String getVehicleNumber() {
        return vehicleNumber == null ? "" : vehicleNumber;
    }

    public void parseFromString(String str) {
        if (str == null) {
            return;
        }

        // Only lengths 86 to 100 inclusive are parsed; any other input returns with all fields
        // unchanged, and because the method returns void, callers must inspect the fields to tell.
        // For example, an 85- or 101-character string is skipped, while a 90-character one parses
        // and its last 4 characters are ignored.
        if (str.length() < 86 || str.length() > 100) {
            return;
        }

        // provider takes 16 characters for its 8-byte label, and cardId takes 20 for its 10 bytes.
        provider        = str.substring(0, 16);
        cardType        = str.substring(16, 18);
        cardVersion     = str.substring(18, 20);
        cardId          = str.substring(20, 40);
        signedDate      = str.substring(40, 48);
        expiredDate     = str.substring(48, 56);
        // The 24-character plate slice goes through Utils.hexToStr, and any leading and trailing
        // whitespace of the result is removed.
        vehicleNumber   = Utils.hexToStr(str.substring(56, 80)).trim();
        userType        = str.substring(80, 82);
        // Only the first character of the two-character version slice is tested: a version of "41"
        // reads colour from characters 82-83 and model from 84-85, while "31" takes the else
        // branch.
        if (cardVersion.startsWith("4")) {
            plateColor  = str.substring(82, 84);
            vehicleModel= str.substring(84, 86);
        } else {
            // 非4x版本卡：车牌颜色取84-86位，车型固定为00
            plateColor  = str.substring(84, 86);
            vehicleModel= "00";
        }
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCardVersion(String cardVersion) {
        this.cardVersion = cardVersion;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public void setPlateColor(String plateColor) {
        this.plateColor = plateColor;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setSignedDate(String signedDate) {
        this.signedDate = signedDate;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    /**
     * Reads fields directly, so unparsed fields print as null, and balance is quoted like the
     * strings.
     */
    @Override
    public String toString() {
        return "CardInformation{" +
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
                ", balance='" + balance + '\'' +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here must equal the read order in CardInformation(Parcel): ten strings, then
        // balance as an int; changing one side alone puts values into the wrong fields.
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
        dest.writeInt(this.balance);
    }

    /**
     * Rebuilds an instance in exactly the order writeToParcel wrote it; strings written as null
     * read back as null.
     */
    public CardInformation(Parcel in) {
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
        this.balance = in.readInt();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild CardInformation objects from a
     * Parcel.
     */
    public static final Creator<CardInformation> CREATOR = new Creator<CardInformation>() {
        @Override
        public CardInformation createFromParcel(Parcel source) {
            return new CardInformation(source);
        }

        @Override
        public CardInformation[] newArray(int size) {
            return new CardInformation[size];
        }
    };
}
