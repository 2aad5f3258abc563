/*
 * Holds one order's ids, owner, vehicle and device numbers, status codes and display names as
 * public fields, and copies them into and out of an Android Parcel. writeToParcel and the Parcel
 * constructor must keep the same field order, and CREATOR calls that constructor when the object
 * is rebuilt. getEtcTypeName picks a display label from one of three sources in a fixed priority.
 */
package com.zalvarex.module.service.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zalvarex.common.config.ConfigEtcData;

public class EtcOrder implements Parcelable {
    /**
     * Declared first, but parceled as the last string, just before etcStatus.
     */
    public String etcOrderId;
    public int currStatus;
    public int innerStatus;
    public int vioStatus;
    public String id;
    public String userId;
    public String vehicleId;
    public String driverId;
    public String thirdUserId;
    public String etcTypeId;
    public String etcCustomerId;
    public String obuOrderId;
    public String thirdEtcOrderId;
    public String name;
    public String mobileNumber;
    public String plateNumber;
    public String color;
    public String colorCode;
    public String etcNo;
    public String obuNo;//OBU编号
    public String finishTime;//激活完成时间

    public String etcTypeName;
    public String statusDesc;
    public String cardTypeName;
    public String strategyId;
    public String strategyName;
    public int etcStatus;
    /**
     * Leaves every int at 0 and every String at null until the fields are set one by one.
     */
    public EtcOrder(){}
    /**
     * Reads must follow writeToParcel exactly: three ints, then twenty-three strings, then etcStatus
     * last. A shifted read can silently put values into the wrong fields.
     */
    protected EtcOrder(Parcel in) {
        currStatus = in.readInt();
        innerStatus = in.readInt();
        vioStatus = in.readInt();
        id = in.readString();
        userId = in.readString();
        vehicleId = in.readString();
        driverId = in.readString();
        thirdUserId = in.readString();
        etcTypeId = in.readString();
        etcCustomerId = in.readString();
        obuOrderId = in.readString();
        thirdEtcOrderId = in.readString();
        name = in.readString();
        mobileNumber = in.readString();
        plateNumber = in.readString();
        color = in.readString();
        colorCode = in.readString();
        etcNo = in.readString();
        obuNo = in.readString();
        finishTime = in.readString();
        etcTypeName = in.readString();
        statusDesc = in.readString();
        cardTypeName = in.readString();
        strategyId = in.readString();
        strategyName = in.readString();
        // etcOrderId is read here, after strategyName, because writeToParcel writes it in this
        // same place.
        etcOrderId = in.readString();
        etcStatus = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any new field must be added at the same position here and in the Parcel constructor, or
        // every later read is shifted.
        dest.writeInt(currStatus);
        dest.writeInt(innerStatus);
        dest.writeInt(vioStatus);
        dest.writeString(id);
        dest.writeString(userId);
        dest.writeString(vehicleId);
        dest.writeString(driverId);
        dest.writeString(thirdUserId);
        dest.writeString(etcTypeId);
        dest.writeString(etcCustomerId);
        dest.writeString(obuOrderId);
        dest.writeString(thirdEtcOrderId);
        dest.writeString(name);
        dest.writeString(mobileNumber);
        dest.writeString(plateNumber);
        dest.writeString(color);
        dest.writeString(colorCode);
        dest.writeString(etcNo);
        dest.writeString(obuNo);
        dest.writeString(finishTime);
        dest.writeString(etcTypeName);
        dest.writeString(statusDesc);
        dest.writeString(cardTypeName);
        dest.writeString(strategyId);
        dest.writeString(strategyName);
        dest.writeString(etcOrderId);
        dest.writeInt(etcStatus);
    }

    /**
     * Returns cardTypeName if it is non-empty, else etcTypeName if it is non-empty, else the text
     * ConfigEtcData gives for etcTypeId. TextUtils.isEmpty treats null and "" alike. For example,
     * cardTypeName "" and etcTypeName "A" give "A".
     */
    public String getEtcTypeName() {
        if (!TextUtils.isEmpty(cardTypeName)) return cardTypeName;
        if (!TextUtils.isEmpty(etcTypeName)) return etcTypeName;
        return ConfigEtcData.getTypeText(etcTypeId);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android finds this static field by its name, CREATOR, to rebuild parceled instances.
     */
    public static final Parcelable.Creator<EtcOrder> CREATOR = new Parcelable.Creator<EtcOrder>() {
        @Override
        public EtcOrder createFromParcel(Parcel in) {
            return new EtcOrder(in);
        }

        @Override
        public EtcOrder[] newArray(int size) {
            // The new array holds only nulls.
            return new EtcOrder[size];
        }
    };
}
