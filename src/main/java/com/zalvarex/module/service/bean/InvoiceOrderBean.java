/*
 * Holds one paid order as shown in an invoicing list: trade number, cost type and amount text,
 * plate, package, car type, pay time, an invoiced flag and plate display text and color. It
 * formats the pay time two ways through TimeUtil and picks the visibility of a view from the cost
 * type. It also copies all fields through a Parcel in a fixed order. The only constructor shown
 * reads from a Parcel, so instances built in this class come from CREATOR.
 */
package com.zalvarex.module.service.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.base.library.util.TimeUtil;

public class InvoiceOrderBean implements Parcelable {
    public String tradeNo;
    public String costType;
    public String costTypeName;
    public String costCount;
    public String costCountStr;
    public String plateNumber;
    public String color;
    public int packageId;
    public String packageName;
    public int carType;
    public String payTime;
    public boolean isInvoiced;
    public String showPlateStr;
    public int plateStrColor;//号牌颜色

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getCostType() {
        return costType;
    }

    public void setCostType(String costType) {
        this.costType = costType;
    }

    public String getCostTypeName() {
        return costTypeName;
    }

    public void setCostTypeName(String costTypeName) {
        this.costTypeName = costTypeName;
    }

    public String getCostCount() {
        return costCount;
    }

    public void setCostCount(String costCount) {
        this.costCount = costCount;
    }

    public String getCostCountStr() {
        return costCountStr;
    }

    public void setCostCountStr(String costCountStr) {
        this.costCountStr = costCountStr;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getCarType() {
        return carType;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    /**
     * isIsInvoiced/setIsInvoiced and isInvoiced/setInvoiced read and write the same isInvoiced
     * field, so either pair can be used.
     */
    public boolean isIsInvoiced() {
        return isInvoiced;
    }

    public void setIsInvoiced(boolean isInvoiced) {
        this.isInvoiced = isInvoiced;
    }

    public boolean isInvoiced() {
        return isInvoiced;
    }

    public void setInvoiced(boolean invoiced) {
        isInvoiced = invoiced;
    }

    public String getShowPlateStr() {
        return showPlateStr;
    }

    public void setShowPlateStr(String showPlateStr) {
        this.showPlateStr = showPlateStr;
    }

    public int getPlateStrColor() {
        return plateStrColor;
    }

    public void setPlateStrColor(int plateStrColor) {
        this.plateStrColor = plateStrColor;
    }

    /**
     * Formats payTime as year and month through TimeUtil, using a Chinese year-month pattern.
     */
    public String getMonth() {
        return TimeUtil.getTimeText(payTime, "yyyy年MM月");
    }

    /**
     * Formats the same payTime string as a full date and time down to seconds.
     */
    public String getPayTimeStr() {
        return TimeUtil.getTimeText(payTime, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Compares costType as an exact string, so costType must not be null when this is called. For
     * example, "5" gives VISIBLE, while "05" or "3" give GONE.
     */
    public int moreVisibility() {
        return costType.equals("5") ? View.VISIBLE : View.GONE;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, with ints and the flag byte at
     * the same positions.
     */
    protected InvoiceOrderBean(Parcel in) {
        tradeNo = in.readString();
        costType = in.readString();
        costTypeName = in.readString();
        costCount = in.readString();
        costCountStr = in.readString();
        plateNumber = in.readString();
        color = in.readString();
        packageId = in.readInt();
        packageName = in.readString();
        carType = in.readInt();
        payTime = in.readString();
        // Any nonzero byte counts as true. writeToParcel only writes 1 or 0.
        isInvoiced = in.readByte() != 0;
        showPlateStr = in.readString();
        plateStrColor = in.readInt();
    }

    public static final Creator<InvoiceOrderBean> CREATOR = new Creator<InvoiceOrderBean>() {
        @Override
        public InvoiceOrderBean createFromParcel(Parcel in) {
            return new InvoiceOrderBean(in);
        }

        @Override
        public InvoiceOrderBean[] newArray(int size) {
            return new InvoiceOrderBean[size];
        }
    };

    @Override
    public String toString() {
        // Lists all fourteen fields, with strings in quotes.
        return "InvoiceOrderBean{" +
                "tradeNo='" + tradeNo + '\'' +
                ", costType='" + costType + '\'' +
                ", costTypeName='" + costTypeName + '\'' +
                ", costCount='" + costCount + '\'' +
                ", costCountStr='" + costCountStr + '\'' +
                ", plateNumber='" + plateNumber + '\'' +
                ", color='" + color + '\'' +
                ", packageId=" + packageId +
                ", packageName='" + packageName + '\'' +
                ", carType=" + carType +
                ", payTime='" + payTime + '\'' +
                ", isInvoiced=" + isInvoiced +
                ", showPlateStr='" + showPlateStr + '\'' +
                ", plateStrColor=" + plateStrColor +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here must match the Parcel constructor read for read.
        parcel.writeString(tradeNo);
        parcel.writeString(costType);
        parcel.writeString(costTypeName);
        parcel.writeString(costCount);
        parcel.writeString(costCountStr);
        parcel.writeString(plateNumber);
        parcel.writeString(color);
        parcel.writeInt(packageId);
        parcel.writeString(packageName);
        parcel.writeInt(carType);
        parcel.writeString(payTime);
        // Parcel has no boolean writer used here, so the flag is stored as one byte, 1 or 0.
        parcel.writeByte((byte) (isInvoiced ? 1 : 0));
        parcel.writeString(showPlateStr);
        parcel.writeInt(plateStrColor);
    }

    /**
     * Treats the text "选择车牌" ("select plate") like no plate at all. The null test comes first, so
     * isEmpty and equals are never called on null.
     */
    public boolean isPlateNumEmpty() {
        return getPlateNumber() == null || getPlateNumber().isEmpty() || getPlateNumber().equals("选择车牌");
    }
}
