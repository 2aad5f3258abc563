/*
 * Carries one work order, with its status codes, proof image strings and arrays, and its
 * timestamps, between components as a Parcelable, and picks a text color from userStatus. The
 * protected constructor and writeToParcel form a matched pair whose sequence of reads and writes
 * must stay identical. CREATOR drives that constructor during unmarshalling, and describeContents
 * reports that no file descriptors are involved.
 */
package com.zalvarex.module.service.bean;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

public class WorkOrderBean implements Parcelable {

    public String id;
    public String orderNumber;
    public String plateNumber;
    //type 工单状态： 0: 待处理 1: 已经完成 2: 信息不正确办理失败 3: 取消工单 4: 无需处理 5：申请退款
    public int status;
    public int progress;
    public int canRemind;
    public String remindTime;
    public int showRemind;
    //状态:  0;审核中 1:审核成功;2:审核失败
    public int channelStatus;
    //状态:  0: 待上传 1:待审核 2: 已合作 3:停止合作
    public int userStatus;
    public String userStatusDesc;
    public String proof;
    /**
     * Each proof string has a separate array field next to it; the two forms are parcelled
     * independently of each other.
     */
    public String[] proofList;
    // 用户上传的图片
    public String userProof;
    public String[] userProofList;
    // 通道方驳回的图片地址
    public String channelProof;
    public String[] channelProofList;
    public String configName;
    public String complaintDetail;
    public String handler;
    public String handleType;
    public String createTime;
    public String terraceHandingTime;
    public String auditTime;
    public String orderOverTime;

    /**
     * The read order is not the declaration order: canRemind and remindTime are read last because
     * writeToParcel writes them last, so any new field must be appended at the same position in
     * both methods.
     */
    protected WorkOrderBean(Parcel in) {
        id = in.readString();
        orderNumber = in.readString();
        plateNumber = in.readString();
        status = in.readInt();
        progress = in.readInt();
        channelStatus = in.readInt();
        userStatus = in.readInt();
        userStatusDesc = in.readString();
        proof = in.readString();
        // createStringArray returns a new array, or null when a null array was written, so each
        // list field may be null after unmarshalling.
        proofList = in.createStringArray();
        userProof = in.readString();
        userProofList = in.createStringArray();
        channelProof = in.readString();
        channelProofList = in.createStringArray();
        configName = in.readString();
        complaintDetail = in.readString();
        handler = in.readString();
        handleType = in.readString();
        createTime = in.readString();
        terraceHandingTime = in.readString();
        auditTime = in.readString();
        orderOverTime = in.readString();
        canRemind = in.readInt();
        remindTime = in.readString();
    }

    public static final Creator<WorkOrderBean> CREATOR = new Creator<WorkOrderBean>() {
        @Override
        public WorkOrderBean createFromParcel(Parcel in) {
            return new WorkOrderBean(in);
        }

        @Override
        public WorkOrderBean[] newArray(int size) {
            return new WorkOrderBean[size];
        }
    };

    /**
     * Maps userStatus to a color: 0, 2 and unlisted values share one color, while 1 and 3 each
     * have their own. For example, userStatus 5 takes the default branch and yields the same color
     * as 0.
     */
    public int getUserStatusTextColor() {
        int color;
        switch (userStatus) {
            case 0:
            case 2:
                color = Color.parseColor("#FF06B278");
                break;
            case 3:
                color = Color.parseColor("#FF9A9E9E");
                break;
            case 1:
                color = Color.parseColor("#FFFBAD14");
                break;
            default:
                color = Color.parseColor("#FF06B278");
                break;
        }
        return color;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(orderNumber);
        dest.writeString(plateNumber);
        dest.writeInt(status);
        dest.writeInt(progress);
        dest.writeInt(channelStatus);
        dest.writeInt(userStatus);
        dest.writeString(userStatusDesc);
        dest.writeString(proof);
        // writeStringArray records the length first, or a null marker, and createStringArray in
        // the constructor reads that back.
        dest.writeStringArray(proofList);
        dest.writeString(userProof);
        dest.writeStringArray(userProofList);
        dest.writeString(channelProof);
        dest.writeStringArray(channelProofList);
        dest.writeString(configName);
        dest.writeString(complaintDetail);
        dest.writeString(handler);
        dest.writeString(handleType);
        dest.writeString(createTime);
        dest.writeString(terraceHandingTime);
        dest.writeString(auditTime);
        dest.writeString(orderOverTime);
        // Written after orderOverTime to mirror the constructor, which reads canRemind and
        // remindTime at the end.
        dest.writeInt(canRemind);
        dest.writeString(remindTime);
    }
}
