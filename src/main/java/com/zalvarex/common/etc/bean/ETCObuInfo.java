/*
 * Parcelable holder of six device fields, all kept as strings; the field comments mark Battery as
 * a voltage and DevAddress as a MAC address. writeToParcel, readFromParcel and the Parcel
 * constructor move the fields in one fixed order. CREATOR lets Android rebuild instances from a
 * parcel.
 */
package com.zalvarex.common.etc.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ETCObuInfo implements Parcelable {
    public String Battery;   //电压
    public String DevAddress;//MAC地址
    public String DevName;
    public String Sn;
    public String Version;
    public String VerId;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this order in step with readFromParcel and the Parcel constructor. A mismatch shifts
     * every later string into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Battery);
        dest.writeString(this.DevAddress);
        dest.writeString(this.DevName);
        dest.writeString(this.Sn);
        dest.writeString(this.Version);
        dest.writeString(this.VerId);
    }

    public void readFromParcel(Parcel source) {
        this.Battery = source.readString();
        this.DevAddress = source.readString();
        this.DevName = source.readString();
        this.Sn = source.readString();
        this.Version = source.readString();
        this.VerId = source.readString();
    }

    public ETCObuInfo() {
    }

    protected ETCObuInfo(Parcel in) {
        this.Battery = in.readString();
        this.DevAddress = in.readString();
        this.DevName = in.readString();
        this.Sn = in.readString();
        this.Version = in.readString();
        this.VerId = in.readString();
    }

    /**
     * Required by Android's Parcelable contract; newArray only allocates the array, leaving every
     * slot null.
     */
    public static final Parcelable.Creator<ETCObuInfo> CREATOR = new Parcelable.Creator<ETCObuInfo>() {
        @Override
        public ETCObuInfo createFromParcel(Parcel source) {
            return new ETCObuInfo(source);
        }

        @Override
        public ETCObuInfo[] newArray(int size) {
            return new ETCObuInfo[size];
        }
    };

    /**
     * Prints all six fields, so a null value appears as the text null.
     */
    @Override
    public String toString() {
        return "ETCObuInfo{" +
                "Battery='" + Battery + '\'' +
                ", DevAddress='" + DevAddress + '\'' +
                ", DevName='" + DevName + '\'' +
                ", Sn='" + Sn + '\'' +
                ", Version='" + Version + '\'' +
                ", VerId='" + VerId + '\'' +
                '}';
    }
}
