package com.lannovio.obusdk.manage;

/**
 * 插拔卡状态变化：1 插卡，0 拔卡
 */
public interface OnCardCheckListener {
    void onStatusChange(int status);
}
