/*
 * Holds one toll passage record, with entry and exit station names and times, fees and status
 * codes, and moves between Android components as a Parcelable. Fee amounts are kept as strings, so
 * any arithmetic needs parsing first.
 */
package com.zalvarex.module.advance.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvTrafficRecordInfo implements Parcelable {

    public String id;
    public String plateNumber;
    public String color;
    public String etcNo;
    public String transFee;
    public String obuId;
    public String enStationName;
    public String exStationName;
    public String enTime;
    public String exTime;
    public String reconciliationDay;
    public String transFeeAmount;
    public String totalFee;
    public String serviceFeeAmount;
    public int status;
    public int serviceType;

    /**
     * The only constructor. Reads must follow writeToParcel's order exactly: the fourteen strings
     * first and the two ints last.
     */
    protected AdvTrafficRecordInfo(Parcel in) {
        id = in.readString();
        plateNumber = in.readString();
        color = in.readString();
        etcNo = in.readString();
        transFee = in.readString();
        obuId = in.readString();
        enStationName = in.readString();
        exStationName = in.readString();
        enTime = in.readString();
        exTime = in.readString();
        reconciliationDay = in.readString();
        transFeeAmount = in.readString();
        totalFee = in.readString();
        serviceFeeAmount = in.readString();
        status = in.readInt();
        serviceType = in.readInt();
    }

    /**
     * Rebuilds a record, or allocates an array of them, when Android unmarshals a Parcel.
     */
    public static final Creator<AdvTrafficRecordInfo> CREATOR = new Creator<AdvTrafficRecordInfo>() {
        @Override
        public AdvTrafficRecordInfo createFromParcel(Parcel in) {
            return new AdvTrafficRecordInfo(in);
        }

        @Override
        public AdvTrafficRecordInfo[] newArray(int size) {
            return new AdvTrafficRecordInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flag set is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means adding a write here and a read at the same place in the Parcel
        // constructor.
        dest.writeString(id);
        dest.writeString(plateNumber);
        dest.writeString(color);
        dest.writeString(etcNo);
        dest.writeString(transFee);
        dest.writeString(obuId);
        dest.writeString(enStationName);
        dest.writeString(exStationName);
        dest.writeString(enTime);
        dest.writeString(exTime);
        dest.writeString(reconciliationDay);
        dest.writeString(transFeeAmount);
        dest.writeString(totalFee);
        dest.writeString(serviceFeeAmount);
        dest.writeInt(status);
        dest.writeInt(serviceType);
    }
}
