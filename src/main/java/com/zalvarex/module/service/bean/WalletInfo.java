/*
 * Carries a wallet's identity, owner, limit and running totals between Android components as a
 * Parcelable. The protected constructor rebuilds an instance by reading the fields in exactly the
 * order writeToParcel writes them, and CREATOR calls that constructor when the system unmarshals a
 * parcel. Counts and totals are held as ints, while the total, frozen, available and withdrawal
 * amounts arrive as ready-made strings. toString dumps every field for logging.
 */
package com.zalvarex.module.service.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WalletInfo implements Parcelable {

    public String id;
    public String idNo;
    public int leastBalance;//最低预存金额
    public String mobile;
    public String name;
    public String walletNo;//钱包编号
    public int openType;//0:注册;1:开通;2:解绑
    public int sumAmount;
    public int sumConsume;
    public int sumRateFee;
    public int balance;
    public String totalAccount;
    public String frozenAmountStr;
    public String availableAmountStr;
    public String withdrawalAmountStr;

    /**
     * Reads are positional, so each read must match the type and position of the same field's
     * write in writeToParcel, or every later field is filled from the wrong bytes; a new field has
     * to be added at the same spot in both methods.
     */
    protected WalletInfo(Parcel in) {
        id = in.readString();
        idNo = in.readString();
        leastBalance = in.readInt();
        mobile = in.readString();
        name = in.readString();
        walletNo = in.readString();
        openType = in.readInt();
        sumAmount = in.readInt();
        sumConsume = in.readInt();
        sumRateFee = in.readInt();
        balance = in.readInt();
        totalAccount = in.readString();
        frozenAmountStr = in.readString();
        availableAmountStr = in.readString();
        withdrawalAmountStr = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR; newArray only allocates an array of the requested
     * size whose slots are all null.
     */
    public static final Creator<WalletInfo> CREATOR = new Creator<WalletInfo>() {
        @Override
        public WalletInfo createFromParcel(Parcel in) {
            return new WalletInfo(in);
        }

        @Override
        public WalletInfo[] newArray(int size) {
            return new WalletInfo[size];
        }
    };

    /**
     * Zero declares that no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format that the protected constructor reads back; a null
        // string is written as a marker and read back as null.
        dest.writeString(id);
        dest.writeString(idNo);
        dest.writeInt(leastBalance);
        dest.writeString(mobile);
        dest.writeString(name);
        dest.writeString(walletNo);
        dest.writeInt(openType);
        dest.writeInt(sumAmount);
        dest.writeInt(sumConsume);
        dest.writeInt(sumRateFee);
        dest.writeInt(balance);
        dest.writeString(totalAccount);
        dest.writeString(frozenAmountStr);
        dest.writeString(availableAmountStr);
        dest.writeString(withdrawalAmountStr);
    }

    @Override
    public String toString() {
        return "WalletInfo{" +
                "id='" + id + '\'' +
                ", idNo='" + idNo + '\'' +
                ", leastBalance=" + leastBalance +
                ", mobile='" + mobile + '\'' +
                ", name='" + name + '\'' +
                ", walletNo='" + walletNo + '\'' +
                ", openType=" + openType +
                ", sumAmount=" + sumAmount +
                ", sumConsume=" + sumConsume +
                ", sumRateFee=" + sumRateFee +
                ", balance=" + balance +
                ", totalAccount='" + totalAccount + '\'' +
                ", frozenAmountStr='" + frozenAmountStr + '\'' +
                ", availableAmountStr='" + availableAmountStr + '\'' +
                ", withdrawalAmountStr='" + withdrawalAmountStr + '\'' +
                '}';
    }
}
