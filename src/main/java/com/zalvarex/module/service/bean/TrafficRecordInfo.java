/*
 * Holds one toll passage record, with raw and formatted fee values, and passes it between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel cover all twenty-six fields
 * in one shared order, which must stay identical on both sides. isDiscount checks the discount in
 * both its cent and yuan forms. The two date helpers format the entry and exit time strings
 * through TimeUtil.
 */
package com.zalvarex.module.service.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.base.library.util.TimeUtil;

public class TrafficRecordInfo implements Parcelable{
    public String transFee;
    public String color;
    public String etcNo;
    public String enTime;
    public String tradeNo;
    public String totalFee;
    public String serviceFeeAmount;
    public String id;
    public String transFeeAmount;
    public String plateNumber;
    public String reconciliationDay;
    public String exStationName;
    public String exTime;
    public String enStationName;
    public String accountPay;
    public String obuId;

    //originalDiscountFee折扣金额单位分
    public int originalDiscountFee;
    //originalDiscountFeeStr折扣金额单位元
    public String originalDiscountFeeStr;
    //transFeeStr实际通行金额
    //totalServiceFeeStr服务总费用单位元
    //copeWithFeeStr 应付费用
    public String transFeeStr, totalServiceFeeStr, copeWithFeeStr;
    public int status;
    //paySuccessTime：付款时间
    public String paySuccessTime;
    //clsBillsUrl：电子账单
    public String clsBillsUrl;
    //serviceType：服务类型
    public int serviceType;
    //feeResultFlag：通行费详情结果
    public int feeResultFlag;

    /**
     * This is the only constructor. Reads must mirror writeToParcel field for field, with
     * readString and readInt at the same positions; otherwise every later field shifts and takes
     * the wrong value.
     */
    protected TrafficRecordInfo(Parcel in) {
        id = in.readString();
        plateNumber = in.readString();
        color = in.readString();
        etcNo = in.readString();
        transFee = in.readString();
        obuId = in.readString();
        enStationName = in.readString();
        exStationName = in.readString();
        enTime = in.readString();
        exTime = in.readString();
        reconciliationDay = in.readString();
        transFeeAmount = in.readString();
        transFeeStr = in.readString();
        tradeNo = in.readString();
        totalFee = in.readString();
        serviceFeeAmount = in.readString();
        accountPay = in.readString();
        // originalDiscountFee is read with readInt because it is an int, unlike its yuan text;
        // changing its type means changing both sides.
        originalDiscountFee = in.readInt();
        originalDiscountFeeStr = in.readString();
        totalServiceFeeStr = in.readString();
        copeWithFeeStr = in.readString();
        status = in.readInt();
        paySuccessTime = in.readString();
        clsBillsUrl = in.readString();
        serviceType = in.readInt();
        feeResultFlag = in.readInt();
    }

    /**
     * Parcelable requires this static CREATOR; it rebuilds instances through the Parcel
     * constructor.
     */
    public static final Creator<TrafficRecordInfo> CREATOR = new Creator<TrafficRecordInfo>() {
        @Override
        public TrafficRecordInfo createFromParcel(Parcel in) {
            return new TrafficRecordInfo(in);
        }

        @Override
        public TrafficRecordInfo[] newArray(int size) {
            return new TrafficRecordInfo[size];
        }
    };

    /**
     * 是否有折扣金额
     * @return true是，false否
     */
    public boolean isDiscount(){
        // Needs both a non-empty yuan text and a positive cent amount: 150 with "1.50" gives true,
        // while 0 with "0.00", or 150 with an empty string, gives false.
        return !TextUtils.isEmpty(originalDiscountFeeStr) && originalDiscountFee > 0;
    }

    //把时间戳转换
    public String toExDate() {
        // Passes the exTime string to TimeUtil, which does the parsing.
        return TimeUtil.getTimeText(exTime, "yyyy-MM-dd HH:mm:ss");
    }

    //把时间戳转换
    public String toEnDate() {
        // Same formatting, applied to the entry time enTime.
        return TimeUtil.getTimeText(enTime, "yyyy-MM-dd HH:mm:ss");
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the layout the Parcel constructor assumes; keep both in step when
        // adding fields.
        dest.writeString(id);
        dest.writeString(plateNumber);
        dest.writeString(color);
        dest.writeString(etcNo);
        dest.writeString(transFee);
        dest.writeString(obuId);
        dest.writeString(enStationName);
        dest.writeString(exStationName);
        dest.writeString(enTime);
        dest.writeString(exTime);
        dest.writeString(reconciliationDay);
        dest.writeString(transFeeAmount);
        dest.writeString(transFeeStr);
        dest.writeString(tradeNo);
        dest.writeString(totalFee);
        dest.writeString(serviceFeeAmount);
        dest.writeString(accountPay);
        dest.writeInt(originalDiscountFee);
        dest.writeString(originalDiscountFeeStr);
        dest.writeString(totalServiceFeeStr);
        dest.writeString(copeWithFeeStr);
        dest.writeInt(status);
        dest.writeString(paySuccessTime);
        dest.writeString(clsBillsUrl);
        dest.writeInt(serviceType);
        dest.writeInt(feeResultFlag);
    }
}
