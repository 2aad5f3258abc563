/*
 * Carries a warning status for an account and derives display color, a message and the minutes
 * left before listing from status and blackStartTimeStamp. The text shown as a title is desc
 * itself.
 */
package com.zalvarex.module.advance.bean;

import android.graphics.Color;

public class WarningSummary {
    public String balanceY;
    public String leastBalanceY;
    public String leftTargetAmount;
    public String deductibleTransAmount;
    public String plateNumberCount;
    public String punishAmount;
    public String desc;
    public String inBlackValidTimes;
    public int status;
    /**
     * 距离列入名单时间戳
     */
    public long blackStartTimeStamp;
    /**
     * 免罚额度剩余分钟数
     */
    public int leftMinutesLimit;

    /**
     * Status 1 is white, 2–3 yellow and 4–5 orange. Any other value, including 0 and 6, falls to
     * red.
     */
    public int getStatusTextColor() {
        switch (status) {
            case 1:
                return Color.WHITE;
            case 2:
            case 3:
                return Color.parseColor("#FBD722");
            case 4:
            case 5:
                return Color.parseColor("#FB9722");
            default:
                return Color.parseColor("#FF6161");
        }
    }

    public String getStatusText() {
        return desc;
    }

    /**
     * Only statuses 3 to 6 have a message; others return null, so callers must handle null.
     */
    public String getStatusMessage() {
        switch (status) {
            case 6:
                return "所有车辆已被限制通行，请联系客服进行处理";
            case 5:
            case 4:
                return "所有车辆已被拉入黑名单，请立即还款";
            case 3: {
                int blackStatusTime = getBlackStatusTime();
                // Zero or negative minutes means less than a minute is left or the time has
                // passed, so the message without a count is used.
                if (blackStatusTime > 0) {
                    return "您的账户有欠款，" + (blackStatusTime < 0 ? 0 : blackStatusTime) + "分钟后所有车辆将被拉入黑名单";
                }
                return "您的账户有欠款，所有车辆即将被拉入黑名单";
            }
            default:
                return null;
        }
    }

    /**
     * Milliseconds until blackStartTimeStamp, divided down to whole minutes; integer division
     * truncates, so 119 999 ms gives 1 and a past timestamp gives a negative value.
     */
    public int getBlackStatusTime() {
        return (int) ((blackStartTimeStamp - System.currentTimeMillis()) / 1000 / 60);
    }
}
