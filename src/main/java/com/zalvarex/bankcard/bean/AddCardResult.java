/*
 * Carries the outcome of adding a bank card, a success flag plus an optional error message,
 * between Android components as a Parcelable. It turns that outcome into the icon, message and
 * button label a result screen shows.
 */
package com.zalvarex.bankcard.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalvarex.bankcard.R;

/**
 * 添加银行卡结果页对象
 */
public class AddCardResult implements Parcelable {
    private boolean success;
    private String errorMsg;

    public AddCardResult(boolean success, String errorMsg) {
        this.success = success;
        this.errorMsg = errorMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public String toString() {
        return "AddCardResult{" +
                "success=" + success +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }

    /**
     * Reads in the same order writeToParcel writes: the flag as one byte, where any nonzero value
     * means true, then the message.
     */
    protected AddCardResult(Parcel in) {
        success = in.readByte() != 0;
        errorMsg = in.readString();
    }

    public static final Creator<AddCardResult> CREATOR = new Creator<AddCardResult>() {
        @Override
        public AddCardResult createFromParcel(Parcel in) {
            return new AddCardResult(in);
        }

        @Override
        public AddCardResult[] newArray(int size) {
            return new AddCardResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeString(errorMsg);
    }

    /**
     * Picks the success or failure mipmap from the flag alone; errorMsg has no effect here.
     */
    public int showResultIcon() {
        if (this.success)
            return R.mipmap.image_sucess;
        else
            return R.mipmap.image_fail;
    }

    /**
     * On failure a null errorMsg yields only the failure text; errorMsg "timeout" gives
     * 银行卡添加失败：timeout, joined by a full-width colon.
     */
    public String showResultStr() {
        if (this.success)
            return "银行卡添加成功";
        else
            return "银行卡添加失败" + (errorMsg == null ? "" : ("：" + errorMsg));
    }

    public String showBtnStr() {
        if (this.success)
            return "返回";
        else
            return "重新添加";
    }

}
