/*
 * Holds descriptive data about a device, filled only through setters and passed between Android
 * components as a Parcelable. Getters return empty strings for unset fields, and writeToParcel and
 * the Parcel constructor must list the six strings in the same order.
 */
package com.lannovio.ble.sdk.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceInformation implements Parcelable {

    private String devName;       // 设备蓝牙名称
    private String devAddress;    // 设备蓝牙地址
    private String verId;         // 设备版本ID
    private String version;       // 设备版本号
    private String battery;       // 设备电池电量
    private String sn;            // 设备sn

    /**
     * Leaves every field null; the getters return that as empty strings.
     */
    public DeviceInformation() {}

    public String getBattery() {
        return battery == null ? "" : battery;
    }

    public String getDevAddress() {
        return devAddress == null ? "" : devAddress;
    }

    public String getDevName() {
        return devName == null ? "" : devName;
    }

    public String getSn() {
        return sn == null ? "" : sn;
    }

    public String getVerId() {
        return verId == null ? "" : verId;
    }

    public String getVersion() {
        return version == null ? "" : version;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public void setDevAddress(String devAddress) {
        this.devAddress = devAddress;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setVerId(String verId) {
        this.verId = verId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Reads fields directly, so unset values appear as null in the output.
     */
    @Override
    public String toString() {
        return "DeviceInformation{" +
                "devName='" + devName + '\'' +
                ", devAddress='" + devAddress + '\'' +
                ", verId='" + verId + '\'' +
                ", version='" + version + '\'' +
                ", battery='" + battery + '\'' +
                ", sn='" + sn + '\'' +
                '}';
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order devName, devAddress, verId, version, battery, sn must match the reads in
        // DeviceInformation(Parcel); a swap on either side would put each value in the wrong
        // field.
        dest.writeString(this.devName);
        dest.writeString(this.devAddress);
        dest.writeString(this.verId);
        dest.writeString(this.version);
        dest.writeString(this.battery);
        dest.writeString(this.sn);
    }

    /**
     * Reads the strings back in writeToParcel's order; a string written as null reads back as
     * null, which the getters return as empty.
     */
    public DeviceInformation(Parcel in) {
        this.devName = in.readString();
        this.devAddress = in.readString();
        this.verId = in.readString();
        this.version = in.readString();
        this.battery = in.readString();
        this.sn = in.readString();
    }

    /**
     * Android finds this public static CREATOR to rebuild instances from a Parcel; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<DeviceInformation> CREATOR = new Creator<DeviceInformation>() {
        @Override
        public DeviceInformation createFromParcel(Parcel source) {
            return new DeviceInformation(source);
        }

        @Override
        public DeviceInformation[] newArray(int size) {
            return new DeviceInformation[size];
        }
    };
}
