/*
 * Describes one signing method and the bank choices offered under it, read from and written to a
 * Parcel. WithholdingSignConfig holds a list of these and selects one by signType.
 */
package com.zalvarex.module.advance.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class WithholdingSignType implements Parcelable {

    /**
     * Codes for signType, the same values WithholdingSignConfig.signOrder lists.
     */
    public static final int SIGN_TYPE_BANK = 1;

    public static final int SIGN_TYPE_WX = 2;

    /**
     * 是否强制签约
     */
    public int force;
    /**
     * 签约方式
     */
    public int signType;

    public ArrayList<WithholdingSignBankType> payScene;

    /**
     * Reads force, signType, then the bank list via WithholdingSignBankType.CREATOR, mirroring
     * writeToParcel's order.
     */
    protected WithholdingSignType(Parcel in) {
        force = in.readInt();
        signType = in.readInt();
        payScene = in.createTypedArrayList(WithholdingSignBankType.CREATOR);
    }

    public static final Creator<WithholdingSignType> CREATOR = new Creator<WithholdingSignType>() {
        @Override
        public WithholdingSignType createFromParcel(Parcel in) {
            return new WithholdingSignType(in);
        }

        @Override
        public WithholdingSignType[] newArray(int size) {
            return new WithholdingSignType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(force);
        dest.writeInt(signType);
        dest.writeTypedList(payScene);
    }
}
