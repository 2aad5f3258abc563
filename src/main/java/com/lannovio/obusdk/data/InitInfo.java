/*
 * Holds six status strings (the icc fields, lock, tamper and battery) behind plain getters and
 * setters. It moves them across Android Parcel boundaries: writeToParcel writes them out, and
 * CREATOR reads them back through the protected Parcel constructor.
 */
package com.lannovio.obusdk.data;

import android.os.Parcel;
import android.os.Parcelable;

public class InitInfo implements Parcelable {
    /**
     * Fields are package-private, so other classes in this package can read and write them without
     * the accessors.
     */
    String iccType;
    String iccPresent;
    String iccStatus;
    String locked;
    String tampered;
    String battery;

    public String getIccType() {
        return iccType;
    }

    public void setIccType(String iccType) {
        this.iccType = iccType;
    }

    public String getIccPresent() {
        return iccPresent;
    }

    public void setIccPresent(String iccPresent) {
        this.iccPresent = iccPresent;
    }

    public String getIccStatus() {
        return iccStatus;
    }

    public void setIccStatus(String iccStatus) {
        this.iccStatus = iccStatus;
    }

    public String getLocked() {
        return locked;
    }

    public void setLocked(String locked) {
        this.locked = locked;
    }

    public String getTampered() {
        return tampered;
    }

    public void setTampered(String tampered) {
        this.tampered = tampered;
    }

    public String getBattery() {
        return battery;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // iccPresent goes out before iccType, unlike the declaration order; the Parcel constructor
        // reads in this same order, so any reordering must change both places together.
        parcel.writeString(iccPresent);
        parcel.writeString(iccType);
        parcel.writeString(iccStatus);
        parcel.writeString(locked);
        parcel.writeString(tampered);
        parcel.writeString(battery);
    }

    public InitInfo() {
    }

    protected InitInfo(Parcel in) {
        // Reads mirror writeToParcel field for field; a mismatch would silently swap values
        // between fields, since all six are strings.
        iccPresent = in.readString();
        iccType    = in.readString();
        iccStatus = in.readString();
        locked   = in.readString();
        tampered = in.readString();
        battery   = in.readString();
    }

    public static final Creator<InitInfo> CREATOR = new Creator<InitInfo>() {
        @Override
        public InitInfo createFromParcel(Parcel parcel) {
            return new InitInfo(parcel);
        }

        @Override
        public InitInfo[] newArray(int i) {
            return new InitInfo[i];
        }
    };
}
