package com.zalvarex.module.st.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one order record filled from several responses and lets it pass through Android Parcels.
 * getOrderTypeName turns whichever of etcTypeId or cardType is present into a label, preferring
 * etcTypeId. writeToParcel writes 23 fields in a fixed order. The Parcel constructor used by
 * CREATOR and readFromParcel both read them in that same order, so all three must change together.
 */
public class EtcOrderBean implements Parcelable {
    public String id;
    public String orderId;
    public String orderType;
    /**
     * A plain stored value. getOrderTypeName derives its label from the codes and does not read
     * this field.
     */
    public String orderTypeName;
    public String color;// 车牌颜色描述
    public String colorCode;
    public String plateNumber;
    public String createTime;
    public String createTimeStr;
    /**
     * status and innerStatus are written as ints. In the Parcel, status comes right after
     * statusDesc, unlike the declaration order.
     */
    public int status;
    public String statusDesc;
    public String tag;
    /**
     * Not written to the Parcel, so an instance rebuilt from a Parcel has this field null.
     */
    public String etcType;
    public String idCard;
    public String etcNo;
    public String obuNo;
    public String obuOrderId;
    public String customerId;
    public String colorDesc;
    public String thirdEtcOrderId;
    public String thirdUserId;

    public String cardType;
    public String etcTypeId;
    public int innerStatus;

    /**
     * 获取订单服务类型：1:记账卡；2:苏通卡；3:苏通运政卡 有的接口返回cardType，有的接口返回etcTypeId
     */
    public String getOrderTypeName() {
        // A non-null etcTypeId is used even when cardType is also set. An empty etcTypeId gives ""
        // with no fallback.
        if (etcTypeId!=null){
            return orderTypeName(etcTypeId);
        }else if (cardType!=null){
            return orderTypeName(cardType);
        }else {
            return "";
        }
    }

    /**
     * Builds a new map on every call. "2" returns the second label, null or empty returns "", and
     * an unknown code such as "4" returns null.
     */
    public static String orderTypeName(String orderType) {
        Map<String, String> etcMap = new HashMap<>();
        etcMap.put("1", "记账卡");
        etcMap.put("2", "苏通卡");
        etcMap.put("3", "苏通运政卡");
        if (TextUtils.isEmpty(orderType)) {
            return "";
        } else {
            return etcMap.get(orderType);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel order differs from the declaration order; for example, cardType follows tag.
        // Both readers follow this write order, not the field list.
        dest.writeString(this.id);
        dest.writeString(this.orderId);
        dest.writeString(this.orderType);
        dest.writeString(this.orderTypeName);
        dest.writeString(this.color);
        dest.writeString(this.colorCode);
        dest.writeString(this.plateNumber);
        dest.writeString(this.createTime);
        dest.writeString(this.createTimeStr);
        dest.writeString(this.statusDesc);
        dest.writeInt(this.status);
        dest.writeString(this.tag);
        dest.writeString(this.cardType);
        dest.writeString(this.colorDesc);
        dest.writeString(this.etcTypeId);
        dest.writeString(this.etcNo);
        dest.writeString(this.obuNo);
        dest.writeString(this.customerId);
        dest.writeString(this.obuOrderId);
        dest.writeString(this.idCard);
        dest.writeString(this.thirdEtcOrderId);
        dest.writeString(this.thirdUserId);
        dest.writeInt(this.innerStatus);
    }

    /**
     * Fills an existing instance in place with the same read order as the constructor; CREATOR
     * does not call it.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.orderId = source.readString();
        this.orderType = source.readString();
        this.orderTypeName = source.readString();
        this.color = source.readString();
        this.colorCode = source.readString();
        this.plateNumber = source.readString();
        this.createTime = source.readString();
        this.createTimeStr = source.readString();
        this.statusDesc = source.readString();
        this.status = source.readInt();
        this.tag = source.readString();
        this.cardType = source.readString();
        this.colorDesc = source.readString();
        this.etcTypeId = source.readString();
        this.etcNo = source.readString();
        this.obuNo = source.readString();
        this.customerId = source.readString();
        this.obuOrderId = source.readString();
        this.idCard = source.readString();
        this.thirdEtcOrderId = source.readString();
        this.thirdUserId = source.readString();
        this.innerStatus = source.readInt();
    }

    public EtcOrderBean() {
    }

    /**
     * Used by CREATOR. Each read must match the type and position of the matching write in
     * writeToParcel.
     */
    protected EtcOrderBean(Parcel in) {
        this.id = in.readString();
        this.orderId = in.readString();
        this.orderType = in.readString();
        this.orderTypeName = in.readString();
        this.color = in.readString();
        this.colorCode = in.readString();
        this.plateNumber = in.readString();
        this.createTime = in.readString();
        this.createTimeStr = in.readString();
        this.statusDesc = in.readString();
        this.status = in.readInt();
        this.tag = in.readString();
        this.cardType = in.readString();
        this.colorDesc = in.readString();
        this.etcTypeId = in.readString();
        this.etcNo = in.readString();
        this.obuNo = in.readString();
        this.customerId = in.readString();
        this.obuOrderId = in.readString();
        this.idCard = in.readString();
        this.thirdEtcOrderId = in.readString();
        this.thirdUserId = in.readString();
        this.innerStatus = in.readInt();
    }

    /**
     * The Parcelable mechanism finds this static field by name. newArray returns an array of
     * nulls.
     */
    public static final Creator<EtcOrderBean> CREATOR = new Creator<EtcOrderBean>() {
        @Override
        public EtcOrderBean createFromParcel(Parcel source) {
            return new EtcOrderBean(source);
        }

        @Override
        public EtcOrderBean[] newArray(int size) {
            return new EtcOrderBean[size];
        }
    };
}
