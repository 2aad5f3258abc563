/*
 * Carries a road-rescue request between Android components by implementing Parcelable. The Parcel
 * constructor and writeToParcel handle all eighteen fields in the same order, and that shared
 * order alone keeps them compatible; it differs from the declaration order. Two image lists are
 * kept separately, one for display and one for submission.
 */
package com.zalvarex.module.service.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RoadRescueInfo implements Parcelable {

    public String id;
    public String userName;
    public String source;
    public String contactPerson;
    public String contactMobile;
    public String itemType;
    public String bank;
    public String bankAccount;
    public String plateNumber;
    public String idcard;
    public String orderAddress;
    public String orderArea;
    public int status;
    public String reason;
    public String orderDesc;
    public List<String> imgUrls;//显示的图片
    public List<String> imgs;//提交的图片
    public String handleInf;

    /**
     * Lets callers build a request in code; every field stays null or 0 until assigned.
     */
    public RoadRescueInfo() {
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them; a new field has to be
     * inserted at the same position in both.
     */
    protected RoadRescueInfo(Parcel in) {
        id = in.readString();
        bank = in.readString();
        bankAccount = in.readString();
        contactMobile = in.readString();
        contactPerson = in.readString();
        orderArea = in.readString();
        orderAddress = in.readString();
        handleInf = in.readString();
        orderDesc = in.readString();
        // createStringArrayList returns null when a null list was written, so a null imgUrls or
        // imgs comes back as null.
        imgUrls = in.createStringArrayList();
        imgs = in.createStringArrayList();
        plateNumber = in.readString();
        userName = in.readString();
        idcard = in.readString();
        itemType = in.readString();
        source = in.readString();
        status = in.readInt();
        reason = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR; it rebuilds instances through the protected Parcel
     * constructor.
     */
    public static final Creator<RoadRescueInfo> CREATOR = new Creator<RoadRescueInfo>() {
        @Override
        public RoadRescueInfo createFromParcel(Parcel in) {
            return new RoadRescueInfo(in);
        }

        @Override
        public RoadRescueInfo[] newArray(int size) {
            return new RoadRescueInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(bank);
        dest.writeString(bankAccount);
        dest.writeString(contactMobile);
        dest.writeString(contactPerson);
        dest.writeString(orderArea);
        dest.writeString(orderAddress);
        dest.writeString(handleInf);
        dest.writeString(orderDesc);
        // writeStringList accepts null and records it, which matches createStringArrayList on the
        // read side.
        dest.writeStringList(imgUrls);
        dest.writeStringList(imgs);
        dest.writeString(plateNumber);
        dest.writeString(userName);
        dest.writeString(idcard);
        dest.writeString(itemType);
        dest.writeString(source);
        dest.writeInt(status);
        dest.writeString(reason);
    }
}
