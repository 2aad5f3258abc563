/*
 * Extends the card record with an adjust flag and a deduction sequence, which is a nested
 * Parcelable list of UserSignBank entries. These are parceled after the base fields. clone builds
 * its copy from this object's own Parcel form, so only fields that writeToParcel writes reach the
 * copy.
 */
package com.zalvarex.module.advance.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AdvWithholdingCardInfo extends AdvCardInfo  implements Parcelable {

    public String id;
    public int isAdjust;

    public static class DeductionSequence implements Parcelable {

        public List<UserSignBank> payTypes;

        protected DeductionSequence(Parcel in) {
            // Rebuilt with UserSignBank.CREATOR, which must match the writeTypedList call in
            // writeToParcel.
            payTypes = in.createTypedArrayList(UserSignBank.CREATOR);
        }

        public static final Creator<DeductionSequence> CREATOR = new Creator<DeductionSequence>() {
            @Override
            public DeductionSequence createFromParcel(Parcel in) {
                return new DeductionSequence(in);
            }

            @Override
            public DeductionSequence[] newArray(int size) {
                return new DeductionSequence[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(payTypes);
        }
    }

    public DeductionSequence deductionSequence;


    protected AdvWithholdingCardInfo(Parcel in) {
        // super(in) must come first, because writeToParcel writes the base fields before isAdjust
        // and deductionSequence.
        super(in);
        isAdjust = in.readInt();
        // The nested class's loader is passed so that class can be found during unmarshalling.
        deductionSequence = in.readParcelable(DeductionSequence.class.getClassLoader());
    }

    public static final Creator<AdvWithholdingCardInfo> CREATOR = new Creator<AdvWithholdingCardInfo>() {
        @Override
        public AdvWithholdingCardInfo createFromParcel(Parcel in) {
            return new AdvWithholdingCardInfo(in);
        }

        @Override
        public AdvWithholdingCardInfo[] newArray(int size) {
            return new AdvWithholdingCardInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(isAdjust);
        dest.writeParcelable(deductionSequence,flags);
    }

    // Copies by writing to a Parcel and reading it back
    @Override
    public AdvWithholdingCardInfo clone() {
        // Parcel.obtain takes a pooled Parcel, which recycle returns to the pool once the copy
        // exists.
        Parcel textParcel = Parcel.obtain();
        writeToParcel(textParcel, 0);
        // Writing leaves the position at the end; rewinding to 0 lets the read start at the first
        // field.
        textParcel.setDataPosition(0);
        AdvWithholdingCardInfo copy = AdvWithholdingCardInfo.CREATOR.createFromParcel(textParcel);
        textParcel.recycle();
        return copy;
    }
}
