/*
 * Holds the withholding signing setup: a warning threshold, the order in which to offer sign
 * types, and one WithholdingSignType per type. getSignType looks an entry up by its code, and the
 * whole tree, nested lists included, is moved through a Parcel.
 */
package com.zalvarex.module.advance.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WithholdingSignConfig implements Parcelable {
    public int breakBlack;
    /**
     * 预警百分比 (百分比)
     */
    public float earlyWarningValue;
    /**
     * 签约方式的先后顺序，值为 signType
     * 1代表银行卡 2代表微信
     */
    public int[] signOrder;

    public List<WithholdingSignType> signConfig;

    /**
     * Linear scan returning the first entry whose signType matches, or null when none does.
     * signConfig must be non-null, since the loop iterates it directly.
     */
    public WithholdingSignType getSignType(int signTypeInt) {
        for (WithholdingSignType type : signConfig) {
            if (type.signType == signTypeInt) {
                return type;
            }
        }
        return null;
    }

    protected WithholdingSignConfig(Parcel in) {
        breakBlack = in.readInt();
        earlyWarningValue = in.readFloat();
        // The nested list is rebuilt with WithholdingSignType.CREATOR, which in turn rebuilds each
        // bank entry; the read order matches writeToParcel.
        signOrder = in.createIntArray();
        signConfig = in.createTypedArrayList(WithholdingSignType.CREATOR);
    }

    public static final Creator<WithholdingSignConfig> CREATOR = new Creator<WithholdingSignConfig>() {
        @Override
        public WithholdingSignConfig createFromParcel(Parcel in) {
            return new WithholdingSignConfig(in);
        }

        @Override
        public WithholdingSignConfig[] newArray(int size) {
            return new WithholdingSignConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(breakBlack);
        dest.writeFloat(earlyWarningValue);
        dest.writeIntArray(signOrder);
        dest.writeTypedList(signConfig);
    }
}
