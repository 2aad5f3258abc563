/*
 * Holds the result of a wallet-payment query as public fields, including a nested FeeType record,
 * and passes the whole object between Android components as a Parcelable. writeToParcel writes
 * every field in a fixed sequence, and the Parcel constructor reads them back in exactly that
 * sequence, so the two lists must be edited together. A field added to one list but not the other
 * shifts every later value. Two getters return built-in default texts when the alert fields are
 * empty, and toString prints every field.
 */
package com.zalvarex.module.advance.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class QueryWalletPayRes implements Parcelable {

    /**
     * These int fields are 0 until assigned. Each crosses a parcel as a plain writeInt/readInt
     * pair, so its value arrives unchanged.
     */
    public int videoJumpFlag ;
    public int videoFlag ;
    public int soundRecordFlag ;
    public int signContractFlag;
    public int firstRechargeFlag ;
    public String etcOrderId ;
    public String userId ;
    public String etcTypeId ;
    public String userOrderId ;
    public String plateNumber ;
    public String colorCode ;
    public String firstWalletOrder ;
    public String name ;
    public String idCard ;
    public String rightsUrl ;
    public String alertTitle ;
    public String alertMsg ;
    public int isRight ;
    public int innerStatus ;
    public int walletRecordStatus ;
    public int firstPayState ;
    /**
     * May be null. writeParcelable then records a null marker, and readParcelable returns null on
     * the receiving side.
     */
    public FeeType feeType ;
    public int transactAmountOriginal ;
    public String productIntroH5 ;
    public String videoUrl ;
    public String soundInfo ;

    /**
     * Returns alertTitle unless it is null or has length 0; in those cases it returns a fixed
     * default title. A string of only spaces is not empty and is returned as is.
     */
    public String getAlertTitle(){
        return TextUtils.isEmpty(alertTitle)?"会员综合权益费":alertTitle;
    }
    /**
     * Same fallback rule as getAlertTitle, applied to alertMsg with its own default text. The
     * stored field is not changed, so writeToParcel and toString still see the raw value, which
     * may be null.
     */
    public String getAlertMsg(){
        return TextUtils.isEmpty(alertMsg)?"进行支付，然后签约微信。":alertMsg;
    }

    /**
     * Fee record embedded in the response. All ten fields, including amount, are strings, so any
     * numeric use needs parsing first.
     */
    public static class FeeType implements Parcelable {
        public String createTime ;
        public String updateTime ;
        public String id ;
        public String etcTypeId ;
        public String name ;
        public String amount ;
        public String status ;
        public String deptId ;
        public String carType ;
        public String biz ;

        /**
         * Reads the ten strings in the same order FeeType.writeToParcel writes them. Null strings
         * survive the round trip.
         */
        protected FeeType(Parcel in) {
            createTime = in.readString();
            updateTime = in.readString();
            id = in.readString();
            etcTypeId = in.readString();
            name = in.readString();
            amount = in.readString();
            status = in.readString();
            deptId = in.readString();
            carType = in.readString();
            biz = in.readString();
        }

        /**
         * Found by reflection when the outer constructor calls readParcelable for feeType.
         */
        public static final Creator<FeeType> CREATOR = new Creator<FeeType>() {
            @Override
            public FeeType createFromParcel(Parcel in) {
                return new FeeType(in);
            }

            @Override
            public FeeType[] newArray(int size) {
                return new FeeType[size];
            }
        };

        /**
         * 0 declares that the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(createTime);
            dest.writeString(updateTime);
            dest.writeString(id);
            dest.writeString(etcTypeId);
            dest.writeString(name);
            dest.writeString(amount);
            dest.writeString(status);
            dest.writeString(deptId);
            dest.writeString(carType);
            dest.writeString(biz);
        }
    }

    /**
     * Mirrors writeToParcel: five ints, twelve strings, four ints, the FeeType, one int, then
     * three strings. Reordering any read without the matching write change corrupts every field
     * that follows it.
     */
    protected QueryWalletPayRes(Parcel in) {
        videoJumpFlag = in.readInt();
        videoFlag = in.readInt();
        soundRecordFlag = in.readInt();
        signContractFlag = in.readInt();
        firstRechargeFlag = in.readInt();
        etcOrderId = in.readString();
        userId = in.readString();
        etcTypeId = in.readString();
        userOrderId = in.readString();
        plateNumber = in.readString();
        colorCode = in.readString();
        firstWalletOrder = in.readString();
        name = in.readString();
        idCard = in.readString();
        rightsUrl = in.readString();
        alertTitle = in.readString();
        alertMsg = in.readString();
        isRight = in.readInt();
        innerStatus = in.readInt();
        walletRecordStatus = in.readInt();
        firstPayState = in.readInt();
        // Passes FeeType's class loader so its nested CREATOR can be resolved when the default
        // loader cannot see app classes.
        feeType = in.readParcelable(FeeType.class.getClassLoader());
        transactAmountOriginal = in.readInt();
        productIntroH5 = in.readString();
        videoUrl = in.readString();
        soundInfo = in.readString();
    }

    /**
     * Used by Intents and Bundles to rebuild instances. newArray only allocates, so each element
     * starts null.
     */
    public static final Creator<QueryWalletPayRes> CREATOR = new Creator<QueryWalletPayRes>() {
        @Override
        public QueryWalletPayRes createFromParcel(Parcel in) {
            return new QueryWalletPayRes(in);
        }

        @Override
        public QueryWalletPayRes[] newArray(int size) {
            return new QueryWalletPayRes[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(videoJumpFlag);
        dest.writeInt(videoFlag);
        dest.writeInt(soundRecordFlag);
        dest.writeInt(signContractFlag);
        dest.writeInt(firstRechargeFlag);
        dest.writeString(etcOrderId);
        dest.writeString(userId);
        dest.writeString(etcTypeId);
        dest.writeString(userOrderId);
        dest.writeString(plateNumber);
        dest.writeString(colorCode);
        dest.writeString(firstWalletOrder);
        dest.writeString(name);
        dest.writeString(idCard);
        dest.writeString(rightsUrl);
        dest.writeString(alertTitle);
        dest.writeString(alertMsg);
        dest.writeInt(isRight);
        dest.writeInt(innerStatus);
        dest.writeInt(walletRecordStatus);
        dest.writeInt(firstPayState);
        dest.writeParcelable(feeType, flags);
        dest.writeInt(transactAmountOriginal);
        dest.writeString(productIntroH5);
        dest.writeString(videoUrl);
        dest.writeString(soundInfo);
    }

    /**
     * Prints ints bare and strings in single quotes, so a null string shows as 'null'. feeType is
     * appended through its own toString. FeeType does not override toString, so it prints as the
     * class name and hash code rather than its fields.
     */
    @Override
    public String toString() {
        return "QueryWalletPayRes{" +
                "videoJumpFlag=" + videoJumpFlag +
                ", videoFlag=" + videoFlag +
                ", soundRecordFlag=" + soundRecordFlag +
                ", signContractFlag=" + signContractFlag +
                ", firstRechargeFlag=" + firstRechargeFlag +
                ", etcOrderId='" + etcOrderId + '\'' +
                ", userId='" + userId + '\'' +
                ", etcTypeId='" + etcTypeId + '\'' +
                ", userOrderId='" + userOrderId + '\'' +
                ", plateNumber='" + plateNumber + '\'' +
                ", colorCode='" + colorCode + '\'' +
                ", firstWalletOrder='" + firstWalletOrder + '\'' +
                ", name='" + name + '\'' +
                ", idCard='" + idCard + '\'' +
                ", rightsUrl='" + rightsUrl + '\'' +
                ", alertTitle='" + alertTitle + '\'' +
                ", alertMsg='" + alertMsg + '\'' +
                ", isRight=" + isRight +
                ", innerStatus=" + innerStatus +
                ", walletRecordStatus=" + walletRecordStatus +
                ", firstPayState=" + firstPayState +
                ", feeType=" + feeType +
                ", transactAmountOriginal=" + transactAmountOriginal +
                ", productIntroH5='" + productIntroH5 + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", soundInfo='" + soundInfo + '\'' +
                '}';
    }
}
