/*
 * Holds one card or tag replacement record, with old and new card and OBU numbers, delivery
 * details, payment and state codes, and moves between Android components as a Parcelable. Reads
 * and writes follow their own order, not the order the fields are declared in. status is declared
 * first but travels after sendNumber, just before state and warranty. A new field needs a write
 * and a read at matching positions, or every later value lands in the wrong field.
 */
package com.zalvarex.module.advance.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChangeCardtagBean implements Parcelable {

    public int status;
    public String etcOrderId;//订单id
    public String etcType;
    public String etcTypeId;//etc类型id
    public String mobileNumber;
    public String userPhone;//: 用户手机号
    public String plateNumber;
    public String color;
    public String colorCode;
    public String changeId;//: 换卡id
    public String id;//: 保单id,
    public String cancellReason;//: 取消原因
    public String createTime;//: 创建时间
    public String updateTime;//: 更新时间
    public String failCause;//: 换卡失败原因
    public String newEtcCard;//: 新卡卡号
    public String newObuNumber;
    public String oldEtcCard;//: 旧卡卡号
    public String oldObuNumber;
    public String payment;//: 支付类型
    public String payRecordId;//: 支付记录id
    public String receiver;//: 收货人姓名
    public String receiverAddress;//: 收货人地址
    public String receiverPhone;//: 收货人手机号
    public int replaceType;//: 换卡类型
    public int replaceWay;//: 换卡方式
    public String returnNumber;//: 上门回收单号
    public String sendNumber;//: 寄送单号
    public int state;//: 状态
    public int warranty;//: 新卡是否质保

    /**
     * The only constructor. It reads strings and ints in the order writeToParcel writes them, so a
     * read of the wrong type at any step shifts all later fields.
     */
    protected ChangeCardtagBean(Parcel in) {
        etcOrderId = in.readString();
        etcType = in.readString();
        etcTypeId = in.readString();
        mobileNumber = in.readString();
        userPhone = in.readString();
        plateNumber = in.readString();
        color = in.readString();
        colorCode = in.readString();
        changeId = in.readString();
        id = in.readString();
        cancellReason = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
        failCause = in.readString();
        newEtcCard = in.readString();
        newObuNumber = in.readString();
        oldEtcCard = in.readString();
        oldObuNumber = in.readString();
        payment = in.readString();
        payRecordId = in.readString();
        receiver = in.readString();
        receiverAddress = in.readString();
        receiverPhone = in.readString();
        replaceType = in.readInt();
        replaceWay = in.readInt();
        returnNumber = in.readString();
        sendNumber = in.readString();
        // status comes back here, after sendNumber, because that is where writeToParcel puts it.
        status = in.readInt();
        state = in.readInt();
        warranty = in.readInt();
    }

    /**
     * Android calls this to rebuild one record or to allocate an array while unmarshalling.
     */
    public static final Creator<ChangeCardtagBean> CREATOR = new Creator<ChangeCardtagBean>() {
        @Override
        public ChangeCardtagBean createFromParcel(Parcel in) {
            return new ChangeCardtagBean(in);
        }

        @Override
        public ChangeCardtagBean[] newArray(int size) {
            return new ChangeCardtagBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Twenty-three strings come first, then replaceType and replaceWay, two more strings, then
        // status, state and warranty; the constructor expects this exact layout.
        dest.writeString(etcOrderId);
        dest.writeString(etcType);
        dest.writeString(etcTypeId);
        dest.writeString(mobileNumber);
        dest.writeString(userPhone);
        dest.writeString(plateNumber);
        dest.writeString(color);
        dest.writeString(colorCode);
        dest.writeString(changeId);
        dest.writeString(id);
        dest.writeString(cancellReason);
        dest.writeString(createTime);
        dest.writeString(updateTime);
        dest.writeString(failCause);
        dest.writeString(newEtcCard);
        dest.writeString(newObuNumber);
        dest.writeString(oldEtcCard);
        dest.writeString(oldObuNumber);
        dest.writeString(payment);
        dest.writeString(payRecordId);
        dest.writeString(receiver);
        dest.writeString(receiverAddress);
        dest.writeString(receiverPhone);
        dest.writeInt(replaceType);
        dest.writeInt(replaceWay);
        dest.writeString(returnNumber);
        dest.writeString(sendNumber);
        // Written here rather than first; moving it requires moving its read as well.
        dest.writeInt(status);
        dest.writeInt(state);
        dest.writeInt(warranty);
    }
}
