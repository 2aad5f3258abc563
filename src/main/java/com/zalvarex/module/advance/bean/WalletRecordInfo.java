/*
 * Holds one wallet fund-flow record and passes it between Android components as a Parcelable. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them, and CREATOR
 * rebuilds instances through that constructor. getOperateTypeText turns operateType into a display
 * sign. getSimpleDes rewrites the stored description for display.
 */
package com.zalvarex.module.advance.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 类描述：钱包记录资金流水
 */
public class WalletRecordInfo implements Parcelable {

    /**
     * Codes compared against operateType in getOperateTypeText: 1 and 5 give "+", 2, 4, 7 and 11
     * give "-", and 12 matches no case, so it gives an empty string.
     */
    public static final int OPERATE_TYPE_RECHARGE = 1;
    public static final int OPERATE_TYPE_DEDUCT = 2;
    public static final int OPERATE_TYPE_REFUND = 4; //退款
    public static final int OPERATE_TYPE_REFUND_1 = 7; //退款
    public static final int OPERATE_TYPE_RECHARGE_OFFSET = 5;
    public static final int OPERATE_DEDUCTION_BONUS = 11;
    public static final int ADV_WITHOLDING_BONUS = 12;
    /**
     * Values meant for bookedStatus.
     */
    public static final int BOOKES_STATUS_UNRECORDED = 1;
    public static final int BOOKES_STATUS_RECORDED = 2;

    public String id;
    public int operateType;
    public int amount;
    public int rateFee;
    public int repayServiceFee;
    public int balanceBef;
    public int balanceAft;
    public int payChannel;
    public int payStatus;
    public String walletNo;
    public String orderNo;
    public String operateTime;
    public String operateDes;
    /**
     * Private, unlike its neighbours, so callers see it only through the rewriting in
     * getSimpleDes; the raw value still travels through the Parcel.
     */
    private String simpleDes;
    public String applyStatus;
    public String bookedTime;
    public String createTime;
    public String updateTime;
    public String payChannelDesc;
    public String payStatusDesc;
    public int bookedStatus;
    public String refundtime;

    public WalletRecordInfo() {
    }

    /**
     * Reads in the same order writeToParcel writes, which is not declaration order: simpleDes
     * comes after payStatusDesc. A field added here must go at the same position in writeToParcel,
     * or every later value is read from the wrong slot.
     */
    protected WalletRecordInfo(Parcel in) {
        id = in.readString();
        operateType = in.readInt();
        amount = in.readInt();
        rateFee = in.readInt();
        repayServiceFee = in.readInt();
        balanceBef = in.readInt();
        balanceAft = in.readInt();
        payChannel = in.readInt();
        payStatus = in.readInt();
        walletNo = in.readString();
        orderNo = in.readString();
        operateTime = in.readString();
        operateDes = in.readString();
        applyStatus = in.readString();
        bookedTime = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
        payChannelDesc = in.readString();
        payStatusDesc = in.readString();
        simpleDes = in.readString();
        bookedStatus = in.readInt();
        refundtime = in.readString();
    }

    /**
     * Parcelable lookup point that unparcels an instance through the protected constructor.
     */
    public static final Creator<WalletRecordInfo> CREATOR = new Creator<WalletRecordInfo>() {
        @Override
        public WalletRecordInfo createFromParcel(Parcel in) {
            return new WalletRecordInfo(in);
        }

        @Override
        public WalletRecordInfo[] newArray(int size) {
            return new WalletRecordInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(operateType);
        dest.writeInt(amount);
        dest.writeInt(rateFee);
        dest.writeInt(repayServiceFee);
        dest.writeInt(balanceBef);
        dest.writeInt(balanceAft);
        dest.writeInt(payChannel);
        dest.writeInt(payStatus);
        dest.writeString(walletNo);
        dest.writeString(orderNo);
        dest.writeString(operateTime);
        dest.writeString(operateDes);
        dest.writeString(applyStatus);
        dest.writeString(bookedTime);
        dest.writeString(createTime);
        dest.writeString(updateTime);
        dest.writeString(payChannelDesc);
        dest.writeString(payStatusDesc);
        dest.writeString(simpleDes);
        dest.writeInt(bookedStatus);
        dest.writeString(refundtime);
    }

    /**
     * Codes outside the case lists, such as 12 or 0, fall through to the empty string, so no sign
     * is shown.
     */
    public String getOperateTypeText() {
        switch (operateType) {
            case OPERATE_TYPE_RECHARGE_OFFSET:
            case OPERATE_TYPE_RECHARGE:
                return "+";
            case OPERATE_TYPE_DEDUCT:
            case OPERATE_TYPE_REFUND_1:
            case OPERATE_DEDUCTION_BONUS:
            case OPERATE_TYPE_REFUND:
                return "-";
        }
        return "";
    }

    /**
     * Two exact matches are checked first, then a substring test; "预充值退款成功" becomes "退款成功". A null
     * simpleDes fails every test and is returned as null.
     */
    public String getSimpleDes() {
        if ("首次充值".equals(simpleDes)) {
            return "会员综合权益费";
        } else if ("ETC充值".equals(simpleDes)) {
            return "支付";
        } else if (simpleDes != null && simpleDes.indexOf("预充值退款") != -1) {
            return simpleDes.replace("预充值退款","退款");
        } else {
            return simpleDes;
        }
    }
}
