/*
 * Describes one device by six public strings and lets an instance cross Android Parcel boundaries:
 * writeToParcel flattens the fields and CREATOR rebuilds them through the protected Parcel
 * constructor.
 */
package com.lannovio.obusdk.data;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceInformation implements Parcelable {

    /**
     * The Android framework uses this to rebuild instances; createFromParcel defers to the Parcel
     * constructor.
     */
    public static final Creator<DeviceInformation> CREATOR = new Creator<DeviceInformation>() {
        @Override
        public DeviceInformation createFromParcel(Parcel parcel) {
            return new DeviceInformation(parcel);
        }

        @Override
        public DeviceInformation[] newArray(int i) {
            return new DeviceInformation[i];
        }
    };
    public String DevName;//设备名称
    public String DevAddress;//设备地址
    public String VerId;//硬件版本号
    public String Version;//软件版本号
    public String Battery;//电量
    public String Sn;//设备sn

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order must match the read order in the Parcel constructor, since Parcel strings
        // carry no names.
        parcel.writeString(DevName);
        parcel.writeString(DevAddress);
        parcel.writeString(VerId);
        parcel.writeString(Version);
        parcel.writeString(Battery);
        parcel.writeString(Sn);
    }

    public DeviceInformation() {
    }

    protected DeviceInformation(Parcel in) {
        DevName   = in.readString();
        DevAddress = in.readString();
        VerId      = in.readString();
        Version    = in.readString();
        Battery    = in.readString();
        Sn         = in.readString();
    }

}
