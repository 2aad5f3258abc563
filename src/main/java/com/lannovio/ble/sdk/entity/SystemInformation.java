/*
 * Holds a device's system information, which is parsed from one hex string into fields at fixed
 * offsets and passed between Android components as a Parcelable. parseFromString cuts the hex text
 * at fixed character positions and derives a readable tear label from one decoded byte.
 * writeToParcel and the Parcel constructor share one order of nine strings, so a parcelled copy
 * restores every field.
 */
package com.lannovio.ble.sdk.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannovio.ble.sdk.utils.Utils;

public class SystemInformation implements Parcelable {
    /**
     * The only field turned into text from the decoded bytes; the other parsed fields keep their
     * raw hex characters.
     */
    private String provider;

    private String type;

    private String version;

    private String serialNumber;

    private String signedDate;

    private String expiredDate;

    private String tearFlag;

    /**
     * Display label taken from the decoded tear byte, not compared against the tearFlag hex text.
     */
    private String tearFlagStr;

    /**
     * The whole hex string last accepted by parseFromString, stored as given, including any
     * characters after offset 54 that no field uses.
     */
    private String systemInfo;

    public String getExpiredDate() {
        return expiredDate;
    }

    public String getProvider() {
        return provider;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getSignedDate() {
        return signedDate;
    }

    public String getSystemInfo() {
        return systemInfo;
    }

    public String getTearFlag() {
        return tearFlag;
    }

    public String getTearFlagStr() {
        return tearFlagStr;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Null input, or input shorter than 54 characters, is ignored and leaves every field as it
     * was, so a reused instance keeps its earlier values.
     */
    public void parseFromString(String systemInfo) {
        if (!(systemInfo == null ||
                systemInfo.length() < 54)) {
            this.systemInfo = systemInfo;
            // Decodes the leading bytes of the binary form into text, which covers the hex
            // characters before offset 16 where type begins.
            provider = Utils.byteToString(Utils.hexToBin(systemInfo), 0, 8);
            // The hex character ranges follow one another with no gaps: 16-18 type, 18-20 version,
            // 20-36 serial number, 36-44 signed date, 44-52 expired date and 52-54 tear flag. That
            // is why 54 is the minimum length.
            type = systemInfo.substring(16, 18);
            version = systemInfo.substring(18, 20);
            serialNumber = systemInfo.substring(20, 36);
            signedDate = systemInfo.substring(36, 44);
            expiredDate = systemInfo.substring(44, 52);
            tearFlag = systemInfo.substring(52, 54);
            byte[] bytes = Utils.hexToBin(systemInfo);
            // At two hex characters per byte, byte index 26 starts at character 52, the same
            // position tearFlag is cut from. A tearFlag of "00" gives the removed label, and any
            // other value gives the not-removed label.
            if (bytes[26] == 0) {
                tearFlagStr = "已拆卸";
            } else {
                tearFlagStr = "未拆卸";
            }
        }
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSignedDate(String signedDate) {
        this.signedDate = signedDate;
    }

    public void setSystemInfo(String systemInfo) {
        this.systemInfo = systemInfo;
    }

    public void setTearFlag(String tearFlag) {
        this.tearFlag = tearFlag;
    }

    public void setTearFlagStr(String tearFlagStr) {
        this.tearFlagStr = tearFlagStr;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "SystemInformation{" +
                "provider='" + provider + '\'' +
                ", type='" + type + '\'' +
                ", version='" + version + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                ", signedDate='" + signedDate + '\'' +
                ", expiredDate='" + expiredDate + '\'' +
                ", tearFlag='" + tearFlag + '\'' +
                ", tearFlagStr='" + tearFlagStr + '\'' +
                ", systemInfo='" + systemInfo + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nine strings in a fixed order that the Parcel constructor reads back, so adding
     * or reordering a field needs the same change in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.provider);
        dest.writeString(this.type);
        dest.writeString(this.version);
        dest.writeString(this.serialNumber);
        dest.writeString(this.signedDate);
        dest.writeString(this.expiredDate);
        dest.writeString(this.tearFlag);
        dest.writeString(this.tearFlagStr);
        dest.writeString(this.systemInfo);
    }

    public SystemInformation() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; any mismatch would shift
     * values into the wrong fields.
     */
    public SystemInformation(Parcel in) {
        this.provider = in.readString();
        this.type = in.readString();
        this.version = in.readString();
        this.serialNumber = in.readString();
        this.signedDate = in.readString();
        this.expiredDate = in.readString();
        this.tearFlag = in.readString();
        this.tearFlagStr = in.readString();
        this.systemInfo = in.readString();
    }

    /**
     * Lets the Android framework rebuild single instances and arrays from a Parcel through the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<SystemInformation> CREATOR = new Parcelable.Creator<SystemInformation>() {
        @Override
        public SystemInformation createFromParcel(Parcel source) {
            return new SystemInformation(source);
        }

        @Override
        public SystemInformation[] newArray(int size) {
            return new SystemInformation[size];
        }
    };
}
