package com.lannovio.obusdk.manage;

/**
 * OBU 拆卸状态变化：1 拆卸，0 恢复
 */
public interface OnObuActionListener {
    void onStatusChange(int status);
}
