/*
 * Describes one bank choice for withholding signing, carried inside WithholdingSignType.payScene
 * and moved through a Parcel. The only constructor takes a Parcel, so instances come from CREATOR.
 */
package com.zalvarex.module.advance.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WithholdingSignBankType implements Parcelable {
    /**
     * 银行代码
     */
    public String bankCode;
    public String bankName;
    /**
     * 银行机构代码
     */
    public String payBrand;
    /**
     * 签约渠道
     */
    public String payChannel;

    public String icon;

    /**
     * Field order must match writeToParcel exactly: bankCode, bankName, payBrand, payChannel,
     * icon. All five are strings, so a reordering would not fail but would silently swap values.
     */
    protected WithholdingSignBankType(Parcel in) {
        bankCode = in.readString();
        bankName = in.readString();
        payBrand = in.readString();
        payChannel = in.readString();
        icon = in.readString();
    }

    public static final Creator<WithholdingSignBankType> CREATOR = new Creator<WithholdingSignBankType>() {
        @Override
        public WithholdingSignBankType createFromParcel(Parcel in) {
            return new WithholdingSignBankType(in);
        }

        @Override
        public WithholdingSignBankType[] newArray(int size) {
            return new WithholdingSignBankType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankCode);
        dest.writeString(bankName);
        dest.writeString(payBrand);
        dest.writeString(payChannel);
        dest.writeString(icon);
    }
}
