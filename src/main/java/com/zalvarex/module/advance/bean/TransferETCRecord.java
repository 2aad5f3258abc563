/*
 * Parcelable record of a car or plate transfer. It holds old and new plate, colour, VIN, order and
 * type identifiers, along with status flags and delivery details. The Parcel constructor and
 * writeToParcel share one field order: fourteen strings, two ints, three strings, four ints, then
 * six strings. getEtcTypeId returns the new type identifier rather than the field named etcTypeId.
 */
package com.zalvarex.module.advance.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TransferETCRecord implements Parcelable {

    public String id;
    public String oldPlateNumber;
    public String newPlateNumber;
    public String oldColor;
    public String newColor;
    public String oldColorDesc;
    public String newColorDesc;
    public String vin;
    public String oldVin;
    public String newOrderId;
    public String oldOrderId;
    public String userOrderId;
    public String etcTypeId;
    public String newEtcTypeId;
    /**
     * Compared against TRANSGER_TYPE_CAR and TRANSGER_TYPE_PLATE. Any other value, including the
     * default 0, matches neither.
     */
    public int type;
    public int state;
    public String stateDesc;
    public String remark;
    public String notes;
    /**
     * The four is-prefixed flags are ints rather than booleans, and cross the parcel with
     * writeInt/readInt.
     */
    public int isSend;
    public int isSendEquipment;
    public int isSignFlag;
    public int isWxSign;
    public String rightsUrl;
    public String addressId;
    public String receiver;
    public String receiverPhone;
    public String receiverAddress;
    public String sendNumber;

    /**
     * Static constants are not part of the parcel payload, so adding more does not change the
     * parcel format.
     */
    public static final int TRANSGER_TYPE_CAR = 1; //换车
    public static final int TRANSGER_TYPE_PLATE = 2; //换牌

    /**
     * Reads fields in writeToParcel order. type and state sit between the fourteenth and fifteenth
     * strings, so inserting a string before them shifts both ints and everything after.
     */
    protected TransferETCRecord(Parcel in) {
        id = in.readString();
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
        userOrderId = in.readString();
        etcTypeId = in.readString();
        newEtcTypeId = in.readString();
        type = in.readInt();
        state = in.readInt();
        stateDesc = in.readString();
        remark = in.readString();
        notes = in.readString();
        isSend = in.readInt();
        isSendEquipment = in.readInt();
        isSignFlag = in.readInt();
        isWxSign = in.readInt();
        rightsUrl = in.readString();
        addressId = in.readString();
        receiver = in.readString();
        receiverPhone = in.readString();
        receiverAddress = in.readString();
        sendNumber = in.readString();
    }

    /**
     * newArray only allocates, so each element starts null.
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns newEtcTypeId, not etcTypeId. The etcTypeId field can be read only through direct
     * field access.
     */
    public String getEtcTypeId(){
        return newEtcTypeId;
    }

    /**
     * Null strings are written as null markers, which readString turns back into null. Keep this
     * list in step with the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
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
        dest.writeString(userOrderId);
        dest.writeString(etcTypeId);
        dest.writeString(newEtcTypeId);
        dest.writeInt(type);
        dest.writeInt(state);
        dest.writeString(stateDesc);
        dest.writeString(remark);
        dest.writeString(notes);
        dest.writeInt(isSend);
        dest.writeInt(isSendEquipment);
        dest.writeInt(isSignFlag);
        dest.writeInt(isWxSign);
        dest.writeString(rightsUrl);
        dest.writeString(addressId);
        dest.writeString(receiver);
        dest.writeString(receiverPhone);
        dest.writeString(receiverAddress);
        dest.writeString(sendNumber);
    }
}
