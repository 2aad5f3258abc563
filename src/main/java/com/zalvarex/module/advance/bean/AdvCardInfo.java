/*
 * Holds one ETC card record with order ids, owner, vehicle and status fields, and moves between
 * Android components as a Parcelable. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them. Change both lists together and keep the types matching, or every
 * later field is read shifted. Two helpers turn the wxUserState string into yes/no answers about
 * signing.
 */
package com.zalvarex.module.advance.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvCardInfo implements Parcelable {

    public String etcId;
    public String obuOrderId;
    public String etcOrderId;
    public String userOrderId;
    public String etcTypeId;
    public String etcTypeName;
    public String etcNo;
    public String obuNo;
    public String name;
    public String idCard;
    public String mobileNumber;
    public String plateNumber;
    public String colorCode;
    public String color;
    public String driverId;
    public String vehicleId;
    public String vehicleType;
    public String etcStatus;
    public int innerStatus;
    public String wxUserState;
    public String statusDesc;
    public int status;
    public boolean wxUserStatefail;
    /**
     * -100 is the value kept when nothing else sets it; the Parcel constructor overwrites it with
     * whatever was written.
     */
    public int signChoose = -100;
    public String blackTips;

    public AdvCardInfo(){
        signChoose = -100;
    }

    /**
     * True only for UNAUTHORIZED, PAUSE or DELETED; a null or any other state gives false. equals
     * is called on the literal, so a null state does not throw.
     */
    public boolean isNeedSign() {
        return "UNAUTHORIZED".equals(wxUserState) || "PAUSE".equals(wxUserState) || "DELETED".equals(wxUserState);
    }

    /**
     * True only for NORMAL or OPENED. UNAUTHORIZED gives false here and true in isNeedSign, while
     * a state named in neither method gives false from both.
     */
    public boolean isSign(){
        return "NORMAL".equals(wxUserState) || "OPENED".equals(wxUserState);
    }

    /**
     * Protected so a subclass can read these fields first and then its own, as
     * AdvWithholdingCardInfo does.
     */
    protected AdvCardInfo(Parcel in) {
        etcId = in.readString();
        obuOrderId = in.readString();
        etcOrderId = in.readString();
        userOrderId = in.readString();
        etcTypeId = in.readString();
        etcTypeName = in.readString();
        etcNo = in.readString();
        obuNo = in.readString();
        name = in.readString();
        idCard = in.readString();
        mobileNumber = in.readString();
        plateNumber = in.readString();
        colorCode = in.readString();
        color = in.readString();
        driverId = in.readString();
        vehicleId = in.readString();
        vehicleType = in.readString();
        etcStatus = in.readString();
        innerStatus = in.readInt();
        wxUserState = in.readString();
        statusDesc = in.readString();
        status = in.readInt();
        // The boolean travels as one byte: writeToParcel sends 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        wxUserStatefail = in.readByte() != 0;
        signChoose = in.readInt();
        blackTips = in.readString();
    }

    /**
     * Used by Android to rebuild an instance or allocate an array from a Parcel; each call builds
     * a fresh object.
     */
    public static final Creator<AdvCardInfo> CREATOR = new Creator<AdvCardInfo>() {
        @Override
        public AdvCardInfo createFromParcel(Parcel in) {
            return new AdvCardInfo(in);
        }

        @Override
        public AdvCardInfo[] newArray(int size) {
            return new AdvCardInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must stay identical to the Parcel constructor; the three ints and the
        // byte sit between strings at fixed places.
        dest.writeString(etcId);
        dest.writeString(obuOrderId);
        dest.writeString(etcOrderId);
        dest.writeString(userOrderId);
        dest.writeString(etcTypeId);
        dest.writeString(etcTypeName);
        dest.writeString(etcNo);
        dest.writeString(obuNo);
        dest.writeString(name);
        dest.writeString(idCard);
        dest.writeString(mobileNumber);
        dest.writeString(plateNumber);
        dest.writeString(colorCode);
        dest.writeString(color);
        dest.writeString(driverId);
        dest.writeString(vehicleId);
        dest.writeString(vehicleType);
        dest.writeString(etcStatus);
        dest.writeInt(innerStatus);
        dest.writeString(wxUserState);
        dest.writeString(statusDesc);
        dest.writeInt(status);
        dest.writeByte((byte) (wxUserStatefail ? 1 : 0));
        dest.writeInt(signChoose);
        dest.writeString(blackTips);
    }

    @Override
    public String toString() {
        // Builds a readable dump of the fields, with name, idCard and mobileNumber in plain text.
        return "AdvCardInfo{" +
                "etcId='" + etcId + '\'' +
                ", obuOrderId='" + obuOrderId + '\'' +
                ", etcOrderId='" + etcOrderId + '\'' +
                ", userOrderId='" + userOrderId + '\'' +
                ", etcTypeId='" + etcTypeId + '\'' +
                ", etcTypeName='" + etcTypeName + '\'' +
                ", etcNo='" + etcNo + '\'' +
                ", obuNo='" + obuNo + '\'' +
                ", name='" + name + '\'' +
                ", idCard='" + idCard + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", plateNumber='" + plateNumber + '\'' +
                ", colorCode='" + colorCode + '\'' +
                ", color='" + color + '\'' +
                ", driverId='" + driverId + '\'' +
                ", vehicleId='" + vehicleId + '\'' +
                ", vehicleType='" + vehicleType + '\'' +
                ", etcStatus='" + etcStatus + '\'' +
                ", innerStatus=" + innerStatus +
                ", wxUserState='" + wxUserState + '\'' +
                ", wxUserStatefail=" + wxUserStatefail +
                ", signChoose=" + signChoose +
                '}';
    }
}
