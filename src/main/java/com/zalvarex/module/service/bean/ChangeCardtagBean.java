/*
 * Holds one card or device replacement order and maps its numeric codes to display text and
 * colors. It implements Parcelable so that an instance can travel in an Intent or Bundle. The
 * parcel constructor and writeToParcel move fields in the same fixed order, with strings and ints
 * mixed. The two must change together, or values are read into the wrong fields.
 */
package com.zalvarex.module.service.bean;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ChangeCardtagBean implements Parcelable {

    public int state;
    public String etcOrderId;//用户订单编号
    public String etcType; //卡类型名称
    public String etcTypeId; //卡类型id
    public String userPhone; //	用户电话
    public String mobileNumber; //	收件人手机号码
    public String plateNumber; //	车牌号
    public String color; //	车牌颜色
    public String colorCode; //	车牌颜色-对应的code值
    public String changeId; //	更换用户订单id
    public String id;
    public String cancellReason; // 取消原因
    public String createTime; //	创建时间
    public String updateTime; //	更新时间
    public String failCause; //	失败原因
    public String newEtcCard; //	新etc卡号
    public String newObuNumber; //	新OBU号
    public String oldEtcCard; //	旧etc卡号
    public String oldObuNumber; //	旧OBU号
    public String payment; //	支付方式
    public String payRecordId; //	支付记录id
    public String receiver; //	收件人
    public String receiverAddress; //	收货地址
    public String receiverPhone; //	收件人电话
    public int replaceType; //	替换类型  1为ETC卡  2为OBU 3为ETC卡+OBU 4 单片设备
    public int replaceWay; //	替换方式 1为线下替换 2为邮寄替换
    public String returnNumber; //	退货单号
    public String sendNumber; //	发货单号
    public int status; //	更换状态 0为待支付 1为待审核 2为审核成功 3为审核不通过  4为待激活 5为更换完成 6为订单取消
    public int warranty; //   0 质保外 1 质保内

    /**
     * Statuses 0 to 6 map to fixed labels. Any other value, including a negative one, returns an
     * empty string.
     */
    public String getStatusText() {
        switch (status) {
            case 0:
                return "待支付";
            case 1:
                return "待审核";
            case 2:
                return "审核成功";
            case 3:
                return "审核不通过";
            case 4:
                return "待激活";
            case 5:
                return "更换完成";
            case 6:
                return "订单取消";
            default:
                return "";
        }
    }

    /**
     * Only statuses 3 and 6 get their own colors. Status 5 and every other value, including
     * unknown ones, share the default. Color.parseColor reads these strings as #AARRGGBB with full
     * alpha.
     */
    public int getStatusTextColor() {
        switch (status) {
            case 5:
                return Color.parseColor("#FF06B278");
            case 6:
                return Color.parseColor("#FFBFBFBF");
            case 3:
                return Color.parseColor("#FFFF3334");
            default:
                return Color.parseColor("#FF06B278");
        }
    }

    /**
     * Returns the new card number once it is set, otherwise the old one. For example, a newEtcCard
     * of "" or null returns oldEtcCard.
     */
    public String getEtcNo() {
        return TextUtils.isEmpty(newEtcCard) ? oldEtcCard : newEtcCard;
    }

    /**
     * Warranty 0 and 1 map to labels, and other values give an empty string.
     */
    public String getWarrantyText() {
        switch (warranty) {
            case 0:
                return "质保期外";
            case 1:
                return "质保期内";
            default:
                return "";
        }
    }

    /**
     * Warranty 0 has its own color. Warranty 1 and every other value share the default.
     */
    public int getWarrantyTextColor() {

        switch (warranty) {
            case 0:
                return Color.parseColor("#FFFBAD14");
            case 1:
                return Color.parseColor("#FF06B278");
            default:
                return Color.parseColor("#FF06B278");
        }
    }

    /**
     * Replacement ways 1 and 2 map to labels, and other values give an empty string.
     */
    public String getChangeCardtagModeText() {
        switch (replaceWay) {
            case 1:
                return "现场更换";
            case 2:
                return "邮寄更换";
            default:
                return "";
        }
    }

    /**
     * Replacement types 1 to 4 map to labels matching the codes listed on replaceType. Other
     * values give an empty string.
     */
    public String getChangeCardtagReplaceTypeText() {
        switch (replaceType) {
            case 1:
                return "ETC卡";
            case 2:
                return "OBU";
            case 3:
                return "ETC卡+OBU";
            case 4:
                return "单片设备";
            default:
                return "";
        }

    }

    /**
     * Parses the payment string as an int. A null, empty or non-numeric string, or a number
     * outside int range, makes parseInt throw, and -1 is returned. For example, "2" gives 2 and
     * "abc" gives -1.
     */
    public int getPaymentInt() {
        try {
            return Integer.parseInt(payment);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Here mobileNumber comes before
     * userPhone, which differs from the declaration order.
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
        status = in.readInt();
        warranty = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        dest.writeInt(status);
        dest.writeInt(warranty);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild single instances and arrays from a parcel.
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
}
