/*
 * A parcelable address bean holding contact, phone and location parts plus a default flag, so it
 * can be put in an Intent or Bundle.
 */
package com.zalvarex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A delivery address as the backend lists it; isDefault is 1 for the default address.
 */
public class Address implements Parcelable {
    public String id;
    public String contact;
    public String phone;
    public String province;
    public String city;
    public String region;
    public String detail;
    public String address;
    public int isDefault;

    public Address() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a field added, removed or
     * moved in one method must change the other the same way, or values shift into the wrong
     * fields.
     */
    protected Address(Parcel in) {
        id = in.readString();
        contact = in.readString();
        phone = in.readString();
        province = in.readString();
        city = in.readString();
        region = in.readString();
        detail = in.readString();
        address = in.readString();
        isDefault = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(contact);
        dest.writeString(phone);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(region);
        dest.writeString(detail);
        dest.writeString(address);
        dest.writeInt(isDefault);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android uses this static field to rebuild Address objects and arrays from a Parcel;
     * Parcelable requires it to be named CREATOR.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
