/*
 * Describes an ETC vehicle association record, where type 1 transfers a whole vehicle and type 2 a
 * plate number, as the two constants define. Old and new plate, colour, VIN and order ids sit side
 * by side, with int flags for express shipping, equipment shipping and signing. It travels between
 * Android components as a Parcelable whose constructor and writeToParcel share one field order.
 */
package com.zalvarex.module.service.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 车辆关联详情
 */
public class TransferETCRecord implements Parcelable{
    //车辆
    public static final int TRANSGER_TYPE_CAR = 1;
    //车牌
    public static final int TRANSGER_TYPE_PLATE = 2;

    /**
     * Declared first, but read and written last in the Parcel together with id; declaration order
     * does not set the parcel layout.
     */
    public String etcTypeId;
    public String id;
    //车牌号
    public String oldPlateNumber;
    //新车牌号
    public String newPlateNumber;
    //车牌颜色
    public String oldColor;
    //新车牌颜色
    public String newColor;
    //车牌颜色描述
    public String oldColorDesc;
    //车牌颜色描述
    public String newColorDesc;
    //车辆识别代号
    public String vin;
    //车辆识别代号
    public String oldVin;
    //新订单id
    public String newOrderId;
    //老订单id
    public String oldOrderId;
    //ETC车辆关联订单id
    public int userOrderId;
    //1-车辆转移，2-车牌号转移
    public int type;
    //ETC车辆关联状态
    public int state;
    //ETC车辆关联状态中文描述
    public String stateDesc;
    /**
     * Parcelled between stateDesc and isSend.
     */
    public String remark;
    /**
     * ETC车辆关联快递发货状态
     */
    public int isSend;
    /**
     * ETC车辆关联设备发货状态
     */
    public int isSendEquipment;
    /**
     * ETC车辆关联设备签收状态
     */
    public int isSignFlag;

    /**
     * isWxSign is followed by etcTypeId and id in both read and write, and new fields must be appended to both
     * in the same position.
     */
    public int isWxSign;

    /**
     * Reads 21 values, 14 strings and 7 ints, in the exact order writeToParcel writes them. A
     * mismatch in order, or readInt used where readString belongs, shifts every later field.
     */
    protected TransferETCRecord(Parcel in) {
        oldPlateNumber = in.readString();
        newPlateNumber = in.readString();
        oldColor = in.readString();
        newColor = in.readString();
        oldColorDesc = in.readString();
        newColorDesc = in.readString();
        vin = in.readString();
        oldVin = in.readString();
        newOrderId = in.readString();
        oldOrderId = in.readString();
        // userOrderId is an int, unlike the string order ids around it, so it is read with
        // readInt.
        userOrderId = in.readInt();
        type = in.readInt();
        state = in.readInt();
        stateDesc = in.readString();
        remark = in.readString();
        isSend = in.readInt();
        isSendEquipment = in.readInt();
        isSignFlag = in.readInt();
        isWxSign = in.readInt();
        etcTypeId = in.readString();
        id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the layout the Parcel constructor assumes.
        dest.writeString(oldPlateNumber);
        dest.writeString(newPlateNumber);
        dest.writeString(oldColor);
        dest.writeString(newColor);
        dest.writeString(oldColorDesc);
        dest.writeString(newColorDesc);
        dest.writeString(vin);
        dest.writeString(oldVin);
        dest.writeString(newOrderId);
        dest.writeString(oldOrderId);
        dest.writeInt(userOrderId);
        dest.writeInt(type);
        dest.writeInt(state);
        dest.writeString(stateDesc);
        dest.writeString(remark);
        dest.writeInt(isSend);
        dest.writeInt(isSendEquipment);
        dest.writeInt(isSignFlag);
        dest.writeInt(isWxSign);
        dest.writeString(etcTypeId);
        dest.writeString(id);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * The only constructor takes a Parcel, so outside this package and its subclasses, instances
     * come from this CREATOR.
     */
    public static final Creator<TransferETCRecord> CREATOR = new Creator<TransferETCRecord>() {
        @Override
        public TransferETCRecord createFromParcel(Parcel in) {
            return new TransferETCRecord(in);
        }

        @Override
        public TransferETCRecord[] newArray(int size) {
            return new TransferETCRecord[size];
        }
    };
}
