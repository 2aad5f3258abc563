/*
 * Parcelable holder for a vehicle's identifiers, plate, color and signing options, plus a nested
 * WithholdingSignConfig. writeToParcel and the protected Parcel constructor move all fifteen
 * fields in one fixed order that differs from the declaration order. CREATOR lets the platform
 * rebuild instances from a Parcel.
 */
package com.zalvarex.module.advance.res;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalvarex.module.advance.bean.WithholdingSignConfig;

public class WithholdingSignConfigVehicleRes implements Parcelable {

    public String obuNo;
    public String plateNumber;
    public String etcNo;
    public String etcOrderId;
    public String openId;
    public String etcTypeId;
    public int signType;
    public int signChoose;
    public String color;
    public int innerStatus;
    public int colorCode;
    public int carType;
    public int isEject;
    public String blackTips;
    public WithholdingSignConfig signConfig;//签约信息

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence here, not the declaration order, defines the layout: blackTips comes first and
     * signConfig last. The constructor must read the same types in the same sequence. Swapping two
     * int writes such as signChoose and signType would silently swap their values on read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.blackTips);
        dest.writeInt(this.carType);
        dest.writeString(this.color);
        dest.writeInt(this.colorCode);
        dest.writeString(this.etcOrderId);
        dest.writeString(this.etcTypeId);
        dest.writeString(this.openId);
        dest.writeString(this.plateNumber);
        dest.writeString(this.obuNo);
        dest.writeString(this.etcNo);
        dest.writeInt(this.signChoose);
        dest.writeInt(this.signType);
        dest.writeInt(this.isEject);
        dest.writeInt(this.innerStatus);
        // The nested config is written together with its class name, so a null signConfig is
        // allowed and reads back as null.
        dest.writeParcelable(this.signConfig, flags);
    }

    protected WithholdingSignConfigVehicleRes(Parcel in) {
        this.blackTips = in.readString();
        this.carType = in.readInt();
        this.color = in.readString();
        this.colorCode = in.readInt();
        this.etcOrderId = in.readString();
        this.etcTypeId = in.readString();
        this.openId = in.readString();
        this.plateNumber = in.readString();
        this.obuNo = in.readString();
        this.etcNo = in.readString();
        this.signChoose = in.readInt();
        this.signType = in.readInt();
        this.isEject = in.readInt();
        this.innerStatus = in.readInt();
        // WithholdingSignConfig's class loader is needed to find its creator when unmarshalling.
        this.signConfig = in.readParcelable(WithholdingSignConfig.class.getClassLoader());
    }

    public static final Creator<WithholdingSignConfigVehicleRes> CREATOR = new Creator<WithholdingSignConfigVehicleRes>() {
        @Override
        public WithholdingSignConfigVehicleRes createFromParcel(Parcel source) {
            return new WithholdingSignConfigVehicleRes(source);
        }

        @Override
        public WithholdingSignConfigVehicleRes[] newArray(int size) {
            return new WithholdingSignConfigVehicleRes[size];
        }
    };
}
