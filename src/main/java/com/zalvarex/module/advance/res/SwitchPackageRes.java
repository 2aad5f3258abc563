/*
 * Parcelable holder of string and int fields, so it can travel in Intents or Bundles between
 * Android components. writeToParcel and the protected Parcel constructor handle the same eight
 * fields in the same order. CREATOR is the entry point the platform uses to rebuild instances.
 */
package com.zalvarex.module.advance.res;

import android.os.Parcel;
import android.os.Parcelable;

public class SwitchPackageRes implements Parcelable {

    public String id;

    public String alterDesc;
    public String start;
    public String desc;
    public String etcOrderId;
    public int sign;
    public int signType;
    public String signUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format. Any field added or reordered must be changed
     * identically in the constructor below, or reads shift onto the wrong values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.alterDesc);
        dest.writeString(this.start);
        dest.writeString(this.desc);
        dest.writeString(this.etcOrderId);
        dest.writeInt(this.sign);
        dest.writeInt(this.signType);
        dest.writeString(this.signUrl);
    }

    protected SwitchPackageRes(Parcel in) {
        this.id = in.readString();
        this.alterDesc = in.readString();
        this.start = in.readString();
        this.desc = in.readString();
        this.etcOrderId = in.readString();
        this.sign = in.readInt();
        this.signType = in.readInt();
        this.signUrl = in.readString();
    }

    public static final Creator<SwitchPackageRes> CREATOR = new Creator<SwitchPackageRes>() {
        @Override
        public SwitchPackageRes createFromParcel(Parcel source) {
            return new SwitchPackageRes(source);
        }

        @Override
        public SwitchPackageRes[] newArray(int size) {
            return new SwitchPackageRes[size];
        }
    };
}
