/*
 * Represents one message in a complaint thread and works out the sender's avatar and name from
 * operateUserType. System (0) and support (2) messages share the app logo as avatar, while
 * consumer (1) messages take the avatar and name from the user service. Any other type yields null
 * for both. createTime is formatted on demand rather than stored as text.
 */
package com.zalvarex.module.service.bean;

import com.base.library.application.MainApplication;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.SystemUtil;
import com.base.library.util.TimeUtil;
import com.zalvarex.common.R;
import com.zalvarex.common.service.ServiceManage;

public class QuestionsInfo {

    public int type;

    public String id;
    public String complaintRecordId;
    public String operateUserId;
    public String content;
    public long createTime;
    //0-是系统，1-为消费者，2-是客服
    public int operateUserType;

    /**
     * 获取头像
     *
     * @return path
     */
    public String getHead() {
        //0-是系统，1-为消费者，2-是客服
        String head = null;
        // There is no default branch, so an unknown operateUserType such as 3 returns null.
        switch (operateUserType) {
            case 0:
            case 2:
                head = ImageViewAttrAdapter.getResPath(R.mipmap.logo);
                break;
            case 1:
                // Looks the avatar up through ServiceManage's user service, not through
                // operateUserId.
                head = ServiceManage.getInstance().getUserService().getUserHead();
                break;
        }

        return head;
    }

    /**
     * 获取名称
     *
     * @return 名称
     */
    public String getName() {
        //0-是系统，1-为消费者，2-是客服
        String name = null;
        switch (operateUserType) {
            case 0:
                name = "系统消息";
                break;
            case 2:
                // Appends a fixed support suffix to the app name, which SystemUtil reads through
                // the global application context.
                name = SystemUtil.getAppName(MainApplication.appContext) + "客服";
                break;
            case 1:
                name = ServiceManage.getInstance().getUserService().getUserName();
                break;
        }

        return name;
    }

    /**
     * 把时间戳转换成yyyy-MM-dd HH:mm:ss
     *
     * @return 时间
     */
    public String getCreateTimeData() {
        // Formats the numeric createTime with a 24-hour date-time pattern through TimeUtil.
        return TimeUtil.getTimeText(createTime, "yyyy-MM-dd HH:mm:ss");
    }
}
