/*
 * Carries the user's profile and token and lets them travel between Android components as a
 * Parcelable. writeToParcel, the Parcel constructor and readFromParcel each handle the same
 * thirteen strings in the same order. CREATOR lets Android rebuild instances through the Parcel
 * constructor.
 */
package com.zalvarex.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable {

    public String id;//"id": 4,
    public String openId;//"openId": "123456",
    public String nickname;//"nickname": "123456",
    public String mobileNumber;//"mobileNumber": "123456",
    public String headAddr;//"headAddr": "123456",
    public String createTime;//"createTime": "2019-06-22T15:09:24",
    public String updateTime;//"updateTime": "2019-06-22T15:09:38",
    public String status;//"status": "A",//A:正常，D:删除
    public String channel;//"channel": "channel",
    public String thirdChannel;//"thirdChannel": "channel",
    public String thirdUserId;//"thirdUserId": "userId",
    public String token;//"token": "token",
    public String companyId;//"companyId": 1  1:企泊

    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format. The Parcel constructor and readFromParcel read the fields
        // back by position, so any field that is added, removed or reordered must change
        // identically in all three places, or values shift into the wrong fields.
        dest.writeString(this.id);
        dest.writeString(this.openId);
        dest.writeString(this.nickname);
        dest.writeString(this.mobileNumber);
        dest.writeString(this.headAddr);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
        dest.writeString(this.status);
        dest.writeString(this.channel);
        dest.writeString(this.thirdChannel);
        dest.writeString(this.thirdUserId);
        dest.writeString(this.token);
        dest.writeString(this.companyId);
    }

    /**
     * Refills an existing instance from a parcel written by writeToParcel; it mirrors the Parcel
     * constructor and must keep the same order.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.openId = source.readString();
        this.nickname = source.readString();
        this.mobileNumber = source.readString();
        this.headAddr = source.readString();
        this.createTime = source.readString();
        this.updateTime = source.readString();
        this.status = source.readString();
        this.channel = source.readString();
        this.thirdChannel = source.readString();
        this.thirdUserId = source.readString();
        this.token = source.readString();
        this.companyId = source.readString();
    }

    public UserInfo() {
    }

    /**
     * Called by CREATOR; reads the fields in writeToParcel order.
     */
    protected UserInfo(Parcel in) {
        this.id = in.readString();
        this.openId = in.readString();
        this.nickname = in.readString();
        this.mobileNumber = in.readString();
        this.headAddr = in.readString();
        this.createTime = in.readString();
        this.updateTime = in.readString();
        this.status = in.readString();
        this.channel = in.readString();
        this.thirdChannel = in.readString();
        this.thirdUserId = in.readString();
        this.token = in.readString();
        this.companyId = in.readString();
    }

    /**
     * Android looks up this static field by name to unmarshal UserInfo, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            // Returns an empty array of the requested size for Android to fill when unparcelling
            // arrays.
            return new UserInfo[size];
        }
    };
}
