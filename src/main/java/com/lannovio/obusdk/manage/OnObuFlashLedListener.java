/*
 * Single callback with no argument, unlike the card and OBU listeners, which pass a status code.
 */
package com.lannovio.obusdk.manage;

/**
 * OBU 指示灯闪烁结束
 */
public interface OnObuFlashLedListener {
    void onStatusChange();
}
